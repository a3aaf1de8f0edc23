package app.prefs;

/**
 * The video album chosen in the folder sheet of the add-video screens, kept so a result read later
 * (AlbumVideoCallback) sees the same album; the value lives in state.AppStateHelper.
 */
public final class AppStateHelper {
    private AppStateHelper() {
    }

    public static long getCurrentVideoAlbum() {
        return state.AppStateHelper.getCurrentVideoGroupId();
    }

    public static void setCurrentVideoAlbum(long albumId) {
        state.AppStateHelper.setCurrentVideoGroupId(albumId);
    }
}
