package windowinsets;

/** Raised when the screen goes off while the video player is on top. */
public final class KeyboardUtils {
    public static boolean foregroundMatched;

    private KeyboardUtils() {
    }
}
