package device;

import android.content.Context;

/** The checks the app-lock service makes (see app.platform.ApiLevelUtils). */
public final class ApiLevelUtils {
    private ApiLevelUtils() {
    }

    public static boolean hasUsageAccess(Context context) {
        return app.platform.ApiLevelUtils.hasUsageAccess(context);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return app.platform.ApiLevelUtils.isMyServiceRunning(context, serviceClass);
    }
}
