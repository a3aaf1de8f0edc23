package settings;

/** The fingerprint and unlock-animation settings of the lock screens (see state.AppStateHelper). */
public final class SettingsUtil {
    private SettingsUtil() {
    }

    public static boolean isFingerprintEnabled() {
        return state.AppStateHelper.isFingerprintEnabled();
    }

    /** Fingerprint only: the pattern or keypad stays hidden. */
    public static boolean isFingerprintActive() {
        return state.AppStateHelper.isHidePasswordEnabled();
    }

    public static boolean isAnimationEnabled() {
        return state.AppStateHelper.isAnimationEnabled();
    }

    /** The chosen unlock animation; -1 picks one at random. */
    public static int getAnimationIndex() {
        return state.AppStateHelper.getAnimationIndex();
    }
}
