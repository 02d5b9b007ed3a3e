// Stand-in for blankj utilcode (com.blankj.utilcode.util): the current time and the zodiac sign
// of a date.
package com.blankj.utilcode.util;

import java.util.Calendar;

public final class TimeUtils {

    /** First day of the sign that starts in each month, January to December. */
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /** The sign that starts in each month, January (水瓶座 from Jan 20) to December. */
    private static final String[] SIGNS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** The Chinese name of the zodiac sign of the date, e.g. 白羊座 for March 21 to April 19. */
    public static String getZodiac(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day >= SIGN_START_DAYS[month]) {
            return SIGNS[month];
        }
        return SIGNS[(month + 11) % 12];
    }
}
