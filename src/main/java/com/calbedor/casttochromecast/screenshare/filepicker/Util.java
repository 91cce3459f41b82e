package com.calbedor.casttochromecast.screenshare.filepicker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Small helpers of the local media picker: file names, duration text and intent checks.
 */
public class Util {

    /**
     * The part after the last '/', e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
     */
    public static String extractFileNameWithSuffix(String path) {
        // A null path gives "" instead of throwing.
        if (path == null) {
            return "";
        }
        // With no '/', lastIndexOf gives -1 and the whole path is returned. A trailing '/' gives
        // "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getDurationString(long durationMs) {
        // Negative values count as 0, and leftover milliseconds are dropped. For example, 59999
        // gives "00:59" and 3723000 gives "1:02:03".
        long totalSeconds = Math.max(durationMs, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /**
     * True when some installed activity can handle the intent.
     */
    public static boolean detectIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
