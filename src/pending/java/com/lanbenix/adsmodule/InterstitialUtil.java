/*
 * Keeps the interstitial state shared through getInstance: a regular ad and a splash ad, the
 * listeners, timing limits and load and show counters. Regular ads load through loadFullAd, whose
 * AdLoadCallback fills fullAd, while loadSplashAd fills splashAd through an inline callback.
 * Showing checks availability and the time since lastShownAt, saves the close listener, then after
 * an optional delay shows fullAd in preference to splashAd. Paths that end without showing an ad
 * call the caller's onAdClosed directly, while a shown ad reports its close later through the show
 * callbacks.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import e.n0_2;

public class InterstitialUtil {
    public static final String TAG = "InterstitialUtil";
    /**
     * Created lazily by getInstance with no locking; logShowRate reads the counters through this
     * field rather than through the current object.
     */
    public static InterstitialUtil instance;
    /**
     * Set by AdLoadCallback on load and cleared on dismissal, failed load or failed show; while it
     * is non-null loadFullAd starts nothing.
     */
    public InterstitialAd fullAd;
    /**
     * A non-null splash ad also stops loadFullAd, and showInterstitial falls back to it when
     * fullAd is null.
     */
    public InterstitialAd splashAd;
    /**
     * Called with true after either kind of ad loads; no path in these files passes false.
     */
    public ReadyListener readyListener;
    /**
     * Replaced by each show attempt that passes the interval check and called by the show
     * callbacks, so only the latest caller hears about a close.
     */
    public AdCloseListener closeListener;

    // Timing controls
    public long lastShownAt = 0L;
    //    Millisecond - 1 second = 1000 milliseconds
    public long minIntervalMillis = 20 * 1_000;
    /**
     * A value of 0 makes runAfterDelay run the show step at once, without the pause guard.
     */
    public long delayMillis = 500;
    public boolean pendingRetry = false;
    /**
     * Written only by AdShowCallback, so it follows the regular ad; the splash callbacks leave it
     * unchanged.
     */
    public boolean isAdShowing = false;

    // Tracking show rate
    public int loadCount = 0;
    /**
     * Raised only when a show call returns without throwing, while loadCount counts successful
     * loads of both kinds; getShowRate divides the two.
     */
    public int showCount = 0;

    public interface OnFinishedListener {
        void onFinished();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface ReadyListener {
        void onReady(boolean ready);
    }

    public static InterstitialUtil getInstance() {
        if (instance == null) {
            instance = new InterstitialUtil();
        }
        return instance;
    }

    /**
     * Starts the first regular load unless ads are disabled or an ad is already held.
     */
    public void init(Context context) {
        Log.d(TAG, "init: " + AdsConstant.adsDisabled);
        if (AdsConstant.adsDisabled) {
            return;
        }

        if (fullAd != null) {
            // Đã có object ad, không cần load lại
            return;
        }
        pendingRetry = false;
        loadAd(context);
    }

    /**
     * Unlike loadFullAd, this does not check adsDisabled or an ad already held; a successful load
     * overwrites splashAd and a failed one sets it to null.
     */
    public void loadSplashAd(Context context) {
        if (!ConnectionChecker.INSTANCE.isConnected(context)) return;

        String adUnitId = AdsConstant.getAdUnitId(context, AdsConstant.InterstitialId.FULL_ADMOB_SPLASH);
        // An empty unit id leaves no splash ad, so isSplashAdAvailable then reports false.
        if (adUnitId.isEmpty()) {
            splashAd = null;
            return;
        }

        InterstitialAd.load(
                context,
                adUnitId,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@n0_2 InterstitialAd interstitialAd) {
                        loadCount++;
                        splashAd = interstitialAd;
                        splashAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        if (InterstitialUtil.this.closeListener != null) InterstitialUtil.this
                                                .closeListener.onAdClosed();
                                        // A dismissed splash ad is not reloaded here; clearing it
                                        // lets a later loadFullAd proceed, since that method stops
                                        // while splashAd is held.
                                        splashAd = null;
                                        lastShownAt = System.currentTimeMillis();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(
                                            @n0_2 com.google.android.gms.ads.AdError adError) {
                                        Log.e(
                                                TAG,
                                                "Admob splash failed to show fullscreen content."
                                                        + adError);
                                        splashAd = null;
                                        if (InterstitialUtil.this.closeListener != null) InterstitialUtil.this
                                                .closeListener.onAdClosed();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });

                        if (InterstitialUtil.this.readyListener != null)
                            InterstitialUtil.this.readyListener.onReady(true);
                        logShowRate();
                    }

                    @Override
                    public void onAdFailedToLoad(@n0_2 LoadAdError loadAdError) {
                        splashAd = null;
                        Log.d(TAG, "Admob splash onAdFailedToLoad: " + loadAdError);
                    }
                });
    }

    /**
     * Shows the interstitial ad. Respects:
     * - Ads disabled flag
     * - Minimum interval
     * - Delay before showing
     */
    public void showInterstitial(Activity activity, AdCloseListener listener) {
        // With nothing loaded the caller continues at once and, unless ads are disabled, a regular
        // load starts for next time, using the activity as its context.
        if (!isAdAvailable()) {
            listener.onAdClosed();
            if (!AdsConstant.adsDisabled) loadAd(activity);
            return;
        }

        long now = System.currentTimeMillis();
        Log.d(TAG, "showInterstitialAd: " + now);
        // The interval is inclusive: with the 20000 ms default and lastShownAt at 100000, a call
        // at 120000 gives 20000, which is not greater, so it skips; at 120001 it shows. With
        // lastShownAt still 0 the first call passes.
        if (now - lastShownAt <= minIntervalMillis) {
            listener.onAdClosed();
            return;
        }

        // Stored before the delay so the show callbacks can tell this caller when the ad closes.
        closeListener = listener;
        if (fullAd != null) {
            // Show full ad after delay or immediately
            runAfterDelay(activity, () -> showFullAd(activity, listener));
        } else if (splashAd != null) {
            // Show splash ad after delay or immediately
            runAfterDelay(activity, () -> showSplashAdAfterDelay(activity, listener));
        } else {
            listener.onAdClosed();
        }
    }

    /**
     * If canShowAds is false or show throws, the listener is called at once so the caller still
     * gets a close.
     */
    private void showSplashAdAfterDelay(Activity activity, AdCloseListener listener) {
        if (!AdsApplication.canShowAds) {
            listener.onAdClosed();
            return;
        }
        try {
            splashAd.show(activity);
            showCount++;
            logShowRate();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdClosed();
        }
    }

    /**
     * Posts the callback after delayMillis on a Handler built with no arguments, so it runs on the
     * calling thread's Looper; with the 500 ms default the show comes half a second later. An
     * AdPauseGuard is started before the wait and stopped just before the callback. If starting it
     * throws, the callback runs at once; a throw from stopping it is logged and the callback still
     * runs.
     */
    public final void runAfterDelay(Context context, OnFinishedListener callback) {
        if (delayMillis == 0) {
            // Run immediately
            callback.onFinished();
            return;
        }

        AdPauseGuard guard = new AdPauseGuard(context);
        try {
            guard.start();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFinished();
            return;
        }
        new Handler()
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    guard.stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                callback.onFinished();
                            }
                        },
                        delayMillis);
    }

    /**
     * On success no listener is called here, because AdShowCallback calls it on dismissal;
     * showCount and the logged rate rise only when show returns normally.
     */
    private void showFullAd(Activity activity, AdCloseListener listener) {
        if (!AdsApplication.canShowAds) {
            listener.onAdClosed();
            return;
        }

        try {
            fullAd.show(activity);
            showCount++;
            logShowRate();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdClosed();
        }
    }

    /**
     * Splash-only counterpart of showInterstitial with the same availability and interval checks
     * but no reload when unavailable. flagShowing true goes through runAfterDelay and
     * showSplashAdNow; false shows within this call, with no delay or pause guard.
     */
    public void showSplashAdWithFlag(
            Activity activity, AdCloseListener listener, boolean flagShowing) {
        if (!isSplashAdAvailable()) {
            listener.onAdClosed();
            return;
        }

        long now = System.currentTimeMillis();
        Log.d(TAG, "showInterstitialAd: " + now);
        if (now - lastShownAt <= minIntervalMillis) {
            listener.onAdClosed();
            return;
        }

        closeListener = listener;
        if (splashAd != null) {
            if (flagShowing) {
                // Show splash ad after delay or immediately
                runAfterDelay(activity, () -> showSplashAdNow(activity, listener));
            } else {
                if (!AdsApplication.canShowAds) {
                    listener.onAdClosed();
                    return;
                }
                try {
                    splashAd.show(activity);
                    showCount++;
                    logShowRate();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onAdClosed();
                }
            }
        } else {
            listener.onAdClosed();
        }
    }

    /**
     * Same steps as showSplashAdAfterDelay, reached from the delayed branch of
     * showSplashAdWithFlag.
     */
    private void showSplashAdNow(Activity activity, AdCloseListener listener) {
        if (!AdsApplication.canShowAds) {
            listener.onAdClosed();
            return;
        }

        try {
            splashAd.show(activity);
            showCount++;
            logShowRate();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdClosed();
        }
    }

    /**
     * Shows per successful load: 3 shows over 4 loads give 0.75. With no loads it returns 0.0
     * rather than dividing by zero, and the 1.0 factor makes the division floating point.
     */
    public double getShowRate() {
        if (loadCount > 0) {
            return showCount * 1.0 / loadCount;
        }
        return 0.0;
    }

    /**
     * The disabled flag hides ads that are already loaded, so show calls then report a close at
     * once.
     */
    public final boolean isAdAvailable() {
        if (AdsConstant.adsDisabled) return false;

        return fullAd != null || splashAd != null;
    }

    /**
     * True only strictly between 10000 and 39000 ms after lastShownAt: 15000 ms later gives true,
     * 5000 or 40000 give false. With lastShownAt still 0 the difference is the whole epoch time,
     * so it is false.
     */
    public boolean isRecentlyShown() {
        long diff = System.currentTimeMillis() - lastShownAt;
        return diff > 10000 && diff < 39000;
    }

    /**
     * Reads the rate through getInstance, so it reports the shared instance's counters even when
     * called on another object.
     */
    public final void logShowRate() {
        Log.d(
                TAG,
                "Interstitial show rate: " + InterstitialUtil.getInstance().getShowRate() * 100 + "%");
    }

    public boolean isAdShowing() {
        return isAdShowing;
    }

    public void setReadyListener(ReadyListener listener) {
        readyListener = listener;
    }

    public boolean isSplashAdAvailable() {
        if (AdsConstant.adsDisabled) return false;

        return splashAd != null;
    }

    public void setPendingRetry(boolean pendingRetry) {
        this.pendingRetry = pendingRetry;
    }

    public void setLastShownAt(long lastShownAt) {
        this.lastShownAt = lastShownAt;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public long getLastShownAt() {
        return lastShownAt;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    /**
     * Used by the show paths and the dismissal callback; it only loads the regular ad, never the
     * splash one.
     */
    public final void loadAd(Context context) {
        loadFullAd(context);
    }

    /**
     * Does nothing when offline, when either ad is held or when the unit id is empty; otherwise
     * the result arrives later in AdLoadCallback. fullAd is set only when a load completes, so
     * calls made while a request is in flight each start another request.
     */
    public final void loadFullAd(Context context) {
        if (!ConnectionChecker.INSTANCE.isConnected(context)) return;
        if (fullAd != null) return; // đã có ad, hạn chế gọi lại
        if (splashAd != null) return;

        String adUnitId = AdsConstant.getAdUnitId(context, AdsConstant.InterstitialId.FULL_ADMOB);
        if (adUnitId.isEmpty()) {
            fullAd = null;
            return;
        }

        InterstitialAd.load(
                context,
                adUnitId,
                new AdRequest.Builder().build(),
                new AdLoadCallback(this, context));
    }
}
