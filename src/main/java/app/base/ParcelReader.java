package app.base;

import android.content.Context;

/**
 * Holds the application context for code that runs without a screen (notifications, database
 * inserts, toasts). The application sets it when it starts.
 */
public final class ParcelReader {
    public static Context appContext;

    private ParcelReader() {
    }
}
