// Stand-in for the GMA Next-Gen SDK's BannerAdRequest, which is not served: it only holds what the
// app passes.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class BannerAdRequest extends AdRequest {
    public final AdSize adSize;
    public final Bundle googleExtras;

    private BannerAdRequest(String adUnitId, AdSize adSize, Bundle googleExtras) {
        super(adUnitId);
        this.adSize = adSize;
        this.googleExtras = googleExtras;
    }

    public static final class Builder {
        private final String adUnitId;
        private final AdSize adSize;
        private Bundle googleExtras;

        public Builder(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public Builder setGoogleExtrasBundle(Bundle extras) {
            googleExtras = extras;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(adUnitId, adSize, googleExtras);
        }
    }
}
