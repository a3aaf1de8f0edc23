// Stand-in for the GMA Next-Gen SDK's NativeAdLoader, which is not served: every native request
// reports no fill through the given callback.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        if (callback != null) {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
