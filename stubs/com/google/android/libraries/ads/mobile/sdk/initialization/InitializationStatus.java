// Stand-in for the GMA Next-Gen SDK's InitializationStatus, which is not served: no adapter is
// reported.
package com.google.android.libraries.ads.mobile.sdk.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
