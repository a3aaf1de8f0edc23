// Stand-in for the GMA Next-Gen SDK's MediaContent (a native ad's main media), which is not served.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
