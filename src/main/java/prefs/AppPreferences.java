package prefs;

/** The current photo album and the main-screen background (see state.AppStateHelper). */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static int getSelectedAlbumId() {
        return state.AppStateHelper.getCurrentImageGroupId();
    }

    /** The custom background image path, empty for the default background. */
    public static String getBackgroundPath() {
        return state.AppStateHelper.getBackgroundPath();
    }
}
