package helper;

/** Raised while the app-lock screen has sent the user to a system settings screen. */
public final class KeyboardUtils {
    public static boolean settingsOpened;

    private KeyboardUtils() {
    }
}
