// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// pack storage: no pack is ever stored, so every lookup finds nothing.
package com.google.android.play.core.assetpacks;

import java.io.IOException;
import java.util.HashMap;

public final class u_2 {
    /** Pack versions by name. */
    public HashMap<String, Long> o() {
        return new HashMap<>();
    }

    /** The stored pack's directory, or null. */
    public Object m(String packName) throws IOException {
        return null;
    }

    /** The stored pack's location, or null. */
    public y_2 i(String packName) throws IOException {
        return null;
    }
}
