package listeners;

/**
 * Told by the ads module once the ads SDK has finished initializing.
 */
public interface AdInitializationListener {
    void onAdsInitialized();
}
