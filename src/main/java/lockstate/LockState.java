package lockstate;

/** Raised when the screen goes off while the recycle bin is on top. */
public final class LockState {
    public static boolean inApp;

    private LockState() {
    }
}
