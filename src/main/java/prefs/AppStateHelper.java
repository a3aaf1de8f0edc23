package prefs;

/**
 * The video album the add-video screens hide into; the value comes from state.AppStateHelper.
 */
public final class AppStateHelper {
    private AppStateHelper() {
    }

    public static long getSelectedGroupId() {
        return state.AppStateHelper.getCurrentVideoGroupId();
    }

    public static void setSelectedGroupId(long groupId) {
        state.AppStateHelper.setCurrentVideoGroupId(groupId);
    }
}
