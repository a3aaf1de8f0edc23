package utils;

import android.util.Log;

/** Debug logging under a tag. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
