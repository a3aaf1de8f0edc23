/*
 * Completion listener for the ads SDK initialization: when adapters finish initializing, it marks
 * AdPreloadManager initialized and then notifies the optional splash listener.
 */
package ads.preload;

import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import listeners.AdInitializationListener;

public final class SplashCallback implements OnAdapterInitializationCompleteListener {
    public final SplashActivity activity;
    public final AdInitializationListener listener;
    public final String appId;

    public SplashCallback(SplashActivity splashActivity, AdInitializationListener callback, String value) {
        this.activity = splashActivity;
        this.listener = callback;
        this.appId = value;
    }

    /**
     * The SDK is ready: the preload tasks queued until now run, then the splash is told.
     */
    @Override
    public void onAdapterInitializationComplete(InitializationStatus initializationStatus) {
        AdPreloadManager.markInitialized();
        // A null listener is allowed; completion then only calls AdPreloadManager.markInitialized.
        if (listener != null) {
            listener.onAdsInitialized();
        }
    }
}
