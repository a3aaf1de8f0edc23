// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// fetch service: b(packs, versions) would download them; nothing is ever downloaded.
package com.google.android.play.core.assetpacks;

import java.util.List;
import java.util.Map;

public final class y1_2 {
    public void b(List<String> packNames, Map<String, Long> installedVersions) {
    }
}
