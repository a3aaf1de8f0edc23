// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the app
// only locks on this class while it obtains the manager through u0_2.
package com.google.android.play.core.assetpacks;

public final class AssetPackManagerFactory {
    private AssetPackManagerFactory() {
    }
}
