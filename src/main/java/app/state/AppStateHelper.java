package app.state;

/**
 * The lock and look state read by the base screen, the welcome screen and the download
 * notification; the values come from state.AppStateHelper.
 */
public final class AppStateHelper {
    private AppStateHelper() {
    }

    public static boolean isLockEnabled() {
        return state.AppStateHelper.isLockEnabled();
    }

    public static boolean isLockActive() {
        return state.AppStateHelper.isLockActive();
    }

    public static boolean isPasswordCreated() {
        return state.AppStateHelper.isPasswordCreated();
    }

    public static boolean isHidePasswordEnabled() {
        return state.AppStateHelper.isHidePasswordEnabled();
    }

    public static int getIconIndex() {
        return state.AppStateHelper.getIconIndex();
    }
}
