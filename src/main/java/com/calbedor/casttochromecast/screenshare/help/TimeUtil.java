package com.calbedor.casttochromecast.screenshare.help;

import java.util.Locale;

/**
 * Formats durations for count-down and timer labels.
 */
public class TimeUtil {

    /**
     * Formats a duration in milliseconds as HH:mm:ss, e.g. 3723000 as "01:02:03".
     */
    public static String getTimeDuration(long millis) {
        // Leftover milliseconds are dropped and hours are not capped at 24. For example, 90000000
        // gives "25:00:00".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
