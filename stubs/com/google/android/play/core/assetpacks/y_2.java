// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: a pack
// location: c is its assets path. d marks a pack installed as an APK split (no path on disk).
package com.google.android.play.core.assetpacks;

public final class y_2 {
    public static final y_2 d = new y_2(null);

    public final String c;

    public y_2(String assetsPath) {
        this.c = assetsPath;
    }
}
