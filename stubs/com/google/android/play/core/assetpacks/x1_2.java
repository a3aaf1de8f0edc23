// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// manager under the internal name the app uses: a = pack storage, b = listener registry, c = installed
// splits reader, g = fetch service (it copies packs from a local folder), h = background executor.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.util.concurrent.Executors;

import splits.SplitsInfoReader;

public final class x1_2 implements AssetPackManager {
    public final u_2 a;
    public final s_2 b = new s_2();
    public final SplitsInfoReader c;
    public final Object d = null;
    public final Object e = null;
    public boolean f;
    public final u0_2.Provider g;
    public final u0_2.Provider h = new u0_2.Provider(Executors.newSingleThreadExecutor());

    public x1_2(Context context) {
        this.a = new u_2(context);
        this.c = new SplitsInfoReader(context);
        this.g = new u0_2.Provider(new y1_2(this));
    }
}
