// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// listener registry: e holds the listeners once one is registered, c adds one.
package com.google.android.play.core.assetpacks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class s_2 {
    public Set<c_2> e;

    public synchronized void c(c_2 listener) {
        if (e == null) {
            e = new LinkedHashSet<>();
        }
        e.add(listener);
    }
}
