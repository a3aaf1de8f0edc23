// Stand-in for the GMA Next-Gen SDK's AppOpenAd, which is not served: nothing ever creates one.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

public interface AppOpenAd {
    void show(Activity activity);
}
