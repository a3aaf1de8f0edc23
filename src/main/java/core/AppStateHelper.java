package core;

import android.util.Log;

/**
 * The app-lock list reads the unlock mode here to know when its header must be redrawn (the
 * value comes from state.AppStateHelper); camera code logs through the same class.
 */
public final class AppStateHelper {
    private AppStateHelper() {
    }

    /** The unlock mode shown in the app-lock list header: true for the number keypad. */
    public static boolean getStatus() {
        return state.AppStateHelper.isNumberKey();
    }

    public static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
