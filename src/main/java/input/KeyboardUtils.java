package input;

/** Raised when the screen goes off while the photo vault screen is on top. */
public final class KeyboardUtils {
    public static boolean sameClassForeground;

    private KeyboardUtils() {
    }
}
