/*
 * A button that, once start is called, disables itself and shows the remaining seconds. When the
 * minute is up it restores its own label and enabled state. Detaching from the window cancels the
 * timer.
 */
package com.torvelix.droid.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The SMS code button: start() disables it for a minute and counts the seconds down on it.
 */
public class ButtonTimer extends AppCompatButton {
    private static final long TOTAL = 60 * 1000;
    private CharSequence idleText;
    private CountDownTimer timer;

    public ButtonTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Saves the label shown before counting so that onFinish can put it back.
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label starts at 60s and never shows 0s. Example: 59400 ms left
                // gives (59400 + 999) / 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(idleText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After cancel, onFinish does not run, so the label and enabled state stay as the last
        // tick left them.
        if (timer != null) {
            timer.cancel();
        }
    }
}
