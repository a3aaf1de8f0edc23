package logging;

import android.util.Log;

/** Warnings of the download engine, tagged with the class of the reporting object. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(Object source, String format, Object... args) {
        String tag = source == null ? "DebugLog" : source.getClass().getSimpleName();
        Log.w(tag, String.format(format, args));
    }
}
