package state;

/** Raised when the screen goes off while the photo viewer is on top. */
public final class ForegroundState {
    public static boolean sameActivity;

    private ForegroundState() {
    }
}
