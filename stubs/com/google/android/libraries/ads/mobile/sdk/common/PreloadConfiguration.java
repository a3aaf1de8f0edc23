// Stand-in for the GMA Next-Gen SDK's PreloadConfiguration, which is not served.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class PreloadConfiguration {
    public final AdRequest request;
    public final int bufferSize;

    public PreloadConfiguration(AdRequest request, int bufferSize) {
        this.request = request;
        this.bufferSize = bufferSize;
    }

    public PreloadConfiguration(AdRequest request) {
        this(request, 1);
    }
}
