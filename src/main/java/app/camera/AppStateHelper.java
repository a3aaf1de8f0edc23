package app.camera;

/**
 * Makes a newly created photo album the current one; the value lives in state.AppStateHelper.
 */
public final class AppStateHelper {
    private AppStateHelper() {
    }

    public static void saveGroupId(int groupId) {
        state.AppStateHelper.saveGroupId(groupId);
    }

    public static int getGroupId() {
        return state.AppStateHelper.getCurrentImageGroupId();
    }
}
