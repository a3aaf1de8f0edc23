// Stand-in for the GMA Next-Gen SDK's PreloadCallback, which is not served.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface PreloadCallback {
    void onAdPreloaded(String preloadId);

    void onAdFailedToPreload(String preloadId, LoadAdError adError);

    void onAdsExhausted(String preloadId);
}
