package util;

import android.content.Context;

/** Version and storage-permission checks of the welcome flow (see app.platform.ApiLevelUtils). */
public final class ApiLevelUtils {
    private ApiLevelUtils() {
    }

    public static boolean isAtLeastR() {
        return app.platform.ApiLevelUtils.isAtLeastR();
    }

    /**
     * The check the welcome screen polls while the user is in the system settings: whether the
     * storage access has been granted by now.
     */
    public static Boolean createFor(Context context) {
        return Boolean.valueOf(app.platform.ApiLevelUtils.hasStoragePermission(context));
    }

    /** The message of an out-of-range position, e.g. "index (5) must not be greater than size (3)". */
    public static String positionIndexMessage(int index, int size, String desc) {
        return appstate.AppStateHelper.positionIndexMessage(index, size, desc);
    }
}
