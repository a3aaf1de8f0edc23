// Stand-in for the GMA Next-Gen SDK's InterstitialAdPreloader, which is not served: a preload
// reports no fill through the given callback, and polling finds no ad.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;

public final class InterstitialAdPreloader {
    private InterstitialAdPreloader() {
    }

    public static boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallback callback) {
        if (callback != null) {
            callback.onAdFailedToPreload(preloadId, LoadAdError.noFill());
        }
        return false;
    }

    public static InterstitialAd pollAd(String preloadId) {
        return null;
    }
}
