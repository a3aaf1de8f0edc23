/*
 * Follows the on-screen life of a regular interstitial and updates the InterstitialUtil reached
 * through the load callback. It raises isAdShowing when shown, and on dismissal or show failure
 * lowers it, clears fullAd and calls the close listener.
 */
package com.lanbenix.adsmodule;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import e.n0_2;

public class AdShowCallback extends FullScreenContentCallback {

    public final AdLoadCallback loadCallback;

    public AdShowCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.util.isAdShowing = false;
        if (loadCallback.util.closeListener != null) loadCallback.util
                .closeListener
                .onAdClosed();
        // fullAd must be cleared before loadAd, because loadFullAd returns early while an ad is
        // still held; the reload reuses the context saved at load time.
        loadCallback.util.fullAd = null;
        loadCallback.util.loadAd(loadCallback.context);
        // This starts the minIntervalMillis window that the show methods check; the failure path
        // below sets no time and starts no reload.
        loadCallback.util.setLastShownAt(System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@n0_2 AdError adError) {
        Log.e(InterstitialUtil.TAG, "Admob1 failed to show fullscreen content." + adError);
        loadCallback.util.isAdShowing = false;
        loadCallback.util.fullAd = null;
        if (loadCallback.util.closeListener != null) loadCallback.util
                .closeListener
                .onAdClosed();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.util.isAdShowing = true;
    }
}
