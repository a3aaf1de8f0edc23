package ads.preload;

/**
 * Notified by ConsentManager as the consent request progresses.
 */
public interface ConsentCallback {
    default void onCanRequestAds() { onSplashComplete(); }
    default void onConsentComplete() { proceedFromSplash(); }

    /** The splash's name for onCanRequestAds: ads may be requested. */
    default void onSplashComplete() {
    }

    /** The splash's name for onConsentComplete: the consent step is over, so the splash goes on. */
    default void proceedFromSplash() {
    }
}
