// Stand-in for the GMA Next-Gen SDK's NativeAd, which is not served: nothing ever creates one, since
// every native request reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;

public interface NativeAd {
    enum NativeAdType { NATIVE, CUSTOM_NATIVE }

    enum NativeMediaAspectRatio { UNKNOWN, ANY, LANDSCAPE, PORTRAIT, SQUARE }

    /** An image asset of the ad. */
    interface Image {
        Drawable getDrawable();
    }

    String getHeadline();

    String getBody();

    String getCallToAction();

    Image getIcon();

    Double getStarRating();

    String getAdvertiser();

    String getStore();

    MediaContent getMediaContent();

    void destroy();
}
