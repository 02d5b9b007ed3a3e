/*
 * Switches the status bar icons between dark and light. On stock Android, setLightStatusBar
 * toggles a system UI flag on the decor view. On Flyme, which getSystemType detects from
 * Build.DISPLAY, setFlymeLightStatusBar flips a bit in the window attributes through reflection
 * and reports whether it managed to.
 */
package com.torvelix.droid.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Dark status bar icons on a light status bar, on stock Android and on Flyme.
 */
public class StatusBarHelper {

    /**
     * "sys_flyme" on Flyme, else "".
     */
    public static String getSystemType() {
        String display = Build.DISPLAY;
        // The check is case-insensitive through toLowerCase, so "Flyme" in any case anywhere in
        // DISPLAY counts; a null DISPLAY gives "".
        return display != null && display.toLowerCase().contains("flyme") ? "sys_flyme" : "";
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes and the
        // other visibility flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Flyme keeps the flag in its own window attribute fields; false when they are missing.
     */
    public static boolean setFlymeLightStatusBar(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is a static field, hence getInt(null). The window's own field
            // holds the current bits, which are set or cleared the same way as the stock flags.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // setAttributes pushes the changed LayoutParams back so the window applies them.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
