// Stand-in for the GMA Next-Gen SDK's OnAdapterInitializationCompleteListener, which is not served.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus initializationStatus);
}
