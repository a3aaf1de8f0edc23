/*
 * Singleton that reports PlatformCompat2.getVersionCodeAtInitialization2 as the release version,
 * with no caching of its own.
 */
package app.platform;

import ads.util.PlatformCompat2;

public final class ReleaseVersionProvider {
    public static final ReleaseVersionProvider INSTANCE = new ReleaseVersionProvider();

    public final int getReleaseVersion() {
        return PlatformCompat2.getVersionCodeAtInitialization2();
    }
}
