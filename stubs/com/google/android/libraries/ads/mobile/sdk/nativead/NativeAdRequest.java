// Stand-in for the GMA Next-Gen SDK's NativeAdRequest, which is not served: it only holds what the
// app passes.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;

import java.util.List;

public final class NativeAdRequest extends AdRequest {
    public final List<NativeAd.NativeAdType> nativeAdTypes;
    public final NativeAd.NativeMediaAspectRatio mediaAspectRatio;
    public final AdChoicesPlacement adChoicesPlacement;
    public final VideoOptions videoOptions;

    private NativeAdRequest(Builder builder) {
        super(builder.adUnitId);
        nativeAdTypes = builder.nativeAdTypes;
        mediaAspectRatio = builder.mediaAspectRatio;
        adChoicesPlacement = builder.adChoicesPlacement;
        videoOptions = builder.videoOptions;
    }

    public static final class Builder {
        private final String adUnitId;
        private final List<NativeAd.NativeAdType> nativeAdTypes;
        private NativeAd.NativeMediaAspectRatio mediaAspectRatio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
        private AdChoicesPlacement adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT;
        private VideoOptions videoOptions;

        public Builder(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes) {
            this.adUnitId = adUnitId;
            this.nativeAdTypes = nativeAdTypes;
        }

        public Builder setMediaAspectRatio(NativeAd.NativeMediaAspectRatio ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public Builder setAdChoicesPlacement(AdChoicesPlacement placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
