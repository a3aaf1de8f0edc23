package compat;

import android.content.Context;

/** Whether the app has the storage access the vault needs (see app.platform.ApiLevelUtils). */
public final class ApiLevelUtils {
    private ApiLevelUtils() {
    }

    public static boolean hasPermissions(Context context) {
        return app.platform.ApiLevelUtils.hasStoragePermission(context);
    }
}
