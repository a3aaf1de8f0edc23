// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// pack state listener under the internal name the app implements (a = onStateUpdate).
package com.google.android.play.core.assetpacks;

public interface c_2 {
    void a(Object state);
}
