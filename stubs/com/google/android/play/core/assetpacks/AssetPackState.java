// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// state of one pack, as its listener receives it.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
