package app.common;

/** Raised when the app hands the user to another app, e.g. the mail app for feedback. */
public final class KeyboardUtils {
    public static boolean openedExternalApp;

    private KeyboardUtils() {
    }
}
