/*
 * Stand-in for the native player library's time formatting helper (real formatting): m:ss, or h:mm:ss
 * from one hour on, with a leading "-" for negative times.
 */
package org.videolan.libvlc.util;

import java.util.Locale;

public class Strings {

    public static String millisToString(long millis) {
        String sign = millis < 0 ? "-" : "";
        long seconds = Math.abs(millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%s%d:%02d:%02d", sign, hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%s%d:%02d", sign, minutes, seconds % 60);
    }
}
