// Stand-in for the GMA Next-Gen SDK's InitializationConfig, which is not served: it only holds what
// the app passes.
package com.google.android.libraries.ads.mobile.sdk.initialization;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;

public final class InitializationConfig {
    public final String applicationId;
    public final RequestConfiguration requestConfiguration;
    public final Bundle extras;

    public InitializationConfig(String applicationId, RequestConfiguration requestConfiguration, Bundle extras) {
        this.applicationId = applicationId;
        this.requestConfiguration = requestConfiguration;
        this.extras = extras;
    }
}
