// Stand-in for the GMA Next-Gen SDK's NativeAdLoadResult, which is not served.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public abstract class NativeAdLoadResult {
    private NativeAdLoadResult() {
    }

    /** A loaded native ad. */
    public static final class NativeAdSuccess extends NativeAdLoadResult {
        private final NativeAd ad;

        public NativeAdSuccess(NativeAd ad) {
            this.ad = ad;
        }

        public NativeAd getAd() {
            return ad;
        }
    }
}
