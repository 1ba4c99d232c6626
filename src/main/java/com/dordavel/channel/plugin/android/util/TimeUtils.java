/*
 * Gives the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.dordavel.channel.plugin.android.util;

public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
