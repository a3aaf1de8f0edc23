// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// pack states built from a status bundle (used when there is nothing to fetch).
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public final class a0_2 {
    public final Bundle a;

    private a0_2(Bundle bundle) {
        this.a = bundle;
    }

    public static a0_2 a(Bundle bundle, Object extractor, Object sessionState) {
        return new a0_2(bundle);
    }
}
