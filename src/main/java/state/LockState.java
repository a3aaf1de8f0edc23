package state;

/** Raised when the user leaves the app with the home or recent-apps key. */
public final class LockState {
    public static boolean appLeft;

    private LockState() {
    }
}
