// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// state of one pack under the internal name the app reads it by: b is the status (4 = completed).
package com.google.android.play.core.assetpacks;

public final class z_2 extends AssetPackState {
    public final String a;
    public final int b;

    public z_2(String name, int status) {
        this.a = name;
        this.b = status;
    }
}
