// Stand-in for the GMA Next-Gen SDK's InterstitialAd, which is not served: nothing ever creates one.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void setAdEventCallback(InterstitialAdEventCallback callback);

    void show(Activity activity);
}
