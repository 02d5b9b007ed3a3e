/*
 * A switch that keeps changes made in code apart from taps. turnOn and turnOff only call
 * setChecked, while setOnToggleChanged reports the state after a tap through its own listener
 * interface.
 */
package com.torvelix.droid.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: turnOn and turnOff set it quietly, a tap flips it and tells the listener.
 */
public class ToggleButton extends SwitchCompat {

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleChanged(final OnToggleChangedListener listener) {
        // A click listener is used rather than OnCheckedChangeListener, so setChecked from turnOn
        // or turnOff never reaches it. The switch has already toggled when onClick runs, so
        // isChecked gives the new state.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToggleChanged(isChecked());
            }
        });
    }

    public void turnOn() {
        setChecked(true);
    }

    public void turnOff() {
        setChecked(false);
    }

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }
}
