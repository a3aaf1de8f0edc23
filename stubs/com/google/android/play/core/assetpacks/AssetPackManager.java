// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// asset pack manager type. The app reaches it through the internal names it was built against (x1_2).
package com.google.android.play.core.assetpacks;

public interface AssetPackManager {
}
