package app.input;

/** Raised when the screen goes off while the welcome screen is on top and the lock is on. */
public final class KeyboardUtils {
    public static boolean welcomeShown;

    private KeyboardUtils() {
    }
}
