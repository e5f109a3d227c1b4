// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): time formatting.
package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
