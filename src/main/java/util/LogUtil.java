package util;

import android.util.Log;

/**
 * Log output of the bridge classes.
 */
public final class LogUtil {
    public static void log(String message) {
        // All bridge output goes at warning level under one tag.
        Log.w("Ads", message);
    }
}
