package ug;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.lanbenix.adsmodule.MyExitNativeView;

/**
 * Load callback of the exit screen's native ad (AdAndBillingAction): a loaded ad waits in
 * MyExitNativeView.pendingAd for the next exit sheet; with no fill the sheet's ad view stays
 * hidden.
 */
public final class a_2 implements NativeAdLoaderCallback {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd previous = MyExitNativeView.pendingAd;
        MyExitNativeView.pendingAd = nativeAd;
        if (previous != null && previous != nativeAd) {
            previous.destroy();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
