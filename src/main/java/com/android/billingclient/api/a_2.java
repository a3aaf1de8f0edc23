package com.android.billingclient.api;

import android.util.Log;

import ads.preload.PreloadRunnable;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;

/**
 * The ads module's preload callback (built into the billing package by the app's build): tells the
 * unit's subscribers, through PreloadRunnable (1 success, 0 failure), whether a preload of the
 * format named by label succeeded.
 */
public final class a_2 implements PreloadCallback {
    public final String label;
    public final String adUnitId;

    public a_2(String label, String adUnitId) {
        this.label = label;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdPreloaded(String preloadId) {
        new PreloadRunnable(adUnitId, 1).run();
    }

    @Override
    public void onAdFailedToPreload(String preloadId, LoadAdError adError) {
        Log.w("AdPreloadManager", label + " preload failed for " + adUnitId + ": " + adError);
        new PreloadRunnable(adUnitId, 0).run();
    }

    @Override
    public void onAdsExhausted(String preloadId) {
        new PreloadRunnable(adUnitId, 0).run();
    }
}
