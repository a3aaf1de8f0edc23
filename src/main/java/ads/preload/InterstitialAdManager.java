package ads.preload;

import android.app.Activity;
import android.os.SystemClock;

import app.views.AppBinder;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;
import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdsConstant;
import com.lanbenix.adsmodule.AdsConstant$InterstitialId;

import preload.AdsController;

/**
 * Shows a preloaded interstitial between screens, at most once per showIntervalMs. The listener is
 * always told when the flow may go on: after the ad closes, or at once when no ad is shown.
 */
public final class InterstitialAdManager {
    public static final Companion Companion = new Companion();
    /** AppBinder.showInterstitial reads only its four objects, so the holder's kind is free. */
    private static final int SHOW_KIND = 21;

    private static volatile InterstitialAdManager instance;

    /** Minimum time between two interstitials; remote config may change it. */
    public volatile long showIntervalMs = 30_000L;
    public volatile boolean isShowing;
    /** elapsedRealtime of the last show, 0 before the first. */
    public volatile long lastShowTime;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        if (isShowing || AdsConstant.adsDisabled || AdUnitIds.idsApplied || AdsController.getSubscribed()
                || activity.isFinishing() || !AdConfig.isNetworkAvailable(activity)) {
            listener.onAdClosed();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastShowTime != 0L && now - lastShowTime < showIntervalMs) {
            listener.onAdClosed();
            return;
        }
        String id = AdUnitIds.getInterstitialId(activity, AdsConstant$InterstitialId.FULL_ADMOB);
        InterstitialAd ad = AdPreloadManager.initialized && id.length() != 0 ? InterstitialAdPreloader.pollAd(id) : null;
        if (ad == null) {
            // Nothing ready: ask for one for next time and let the flow go on.
            AdPreloadManager.preloadInterstitial(activity);
            listener.onAdClosed();
            return;
        }
        lastShowTime = now;
        new AppBinder(this, ad, activity, listener, SHOW_KIND).showInterstitial();
    }

    /** Same as showInterstitialAd. */
    public void show(Activity activity, AdCloseListener listener) {
        showInterstitialAd(activity, listener);
    }

    /** Same as showInterstitialAd. */
    public void showAd(Activity activity, AdCloseListener listener) {
        showInterstitialAd(activity, listener);
    }

    /** Kotlin-style access to the single manager. */
    public static final class Companion {
        private Companion() {
        }

        public InterstitialAdManager getInstance() {
            return InterstitialAdManager.getInstance();
        }
    }
}
