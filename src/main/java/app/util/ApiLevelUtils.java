package app.util;

import android.content.Context;

/** Version and storage-permission checks of the welcome and audio screens (see app.platform.ApiLevelUtils). */
public final class ApiLevelUtils {
    private ApiLevelUtils() {
    }

    public static boolean isAndroid11OrAbove() {
        return app.platform.ApiLevelUtils.isAtLeastR();
    }

    public static boolean isAtLeastR() {
        return app.platform.ApiLevelUtils.isAtLeastR();
    }

    public static boolean isPermissionGranted(Context context) {
        return app.platform.ApiLevelUtils.hasStoragePermission(context);
    }

    public static boolean hasStoragePermission(Context context) {
        return app.platform.ApiLevelUtils.hasStoragePermission(context);
    }
}
