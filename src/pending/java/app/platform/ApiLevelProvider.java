/*
 * Singleton that returns PlatformCompat2.getDevExtensionVersion as its API level.
 */
package app.platform;

import ads.util.PlatformCompat2;

public final class ApiLevelProvider {
    public static final ApiLevelProvider INSTANCE = new ApiLevelProvider();

    public final int getApiLevel() {
        return PlatformCompat2.getDevExtensionVersion();
    }
}
