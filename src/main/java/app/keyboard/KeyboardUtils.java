package app.keyboard;

import android.os.Looper;

/** Guards for work that must not run on the main thread, such as media store queries. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void checkBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This must not be called on the main thread");
        }
    }
}
