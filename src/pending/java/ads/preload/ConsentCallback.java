package ads.preload;

/**
 * Notified by ConsentManager as the consent request progresses.
 */
public interface ConsentCallback {
    void onCanRequestAds();
    void onConsentComplete();
}
