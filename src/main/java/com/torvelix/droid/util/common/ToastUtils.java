/*
 * Shows short toasts with a custom layout through the application context. It drops a repeat of
 * the same text, compared without regard to case, if it comes soon after that text was last shown.
 * Null or empty text shows nothing. The last shown text and time are static, so all callers share
 * them.
 */
package com.torvelix.droid.util.common;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvelix.droid.AppContext;
import com.mengdie.horoscope.R;

public class ToastUtils {
    private static String lastMessage = "";
    private static long lastShowTime;

    /**
     * A short toast at the top, across the full width.
     */
    public static void show(String message) {
        showToast(message, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.FILL_HORIZONTAL);
    }

    public static void showToast(String message, int duration, int gravity) {
        boolean shouldShow = true;
        if (message != null && !message.equalsIgnoreCase("")) {
            // Example: "Saved" is shown at t=1000; "saved" at t=2500 is dropped; at t=3100 it
            // appears again. The time updates only when a toast is shown, so dropped repeats do
            // not extend the window.
            long now = System.currentTimeMillis();
            // the same message is not shown again within two seconds
            if (message.equalsIgnoreCase(lastMessage) && Math.abs(now - lastShowTime) <= 2000) {
                shouldShow = false;
            }
            if (shouldShow) {
                View layout = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.base_toast, null);
                ((TextView) layout.findViewById(R.id.tv_toast)).setText(message);
                Toast toast = new Toast(AppContext.getContext());
                toast.setView(layout);
                toast.setGravity(gravity, 0, 0);
                toast.setDuration(duration);
                toast.show();
                lastMessage = message;
                lastShowTime = System.currentTimeMillis();
            }
        }
    }
}
