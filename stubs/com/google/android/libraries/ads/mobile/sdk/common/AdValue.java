// Stand-in for the GMA Next-Gen SDK's AdValue (a paid event's value), which is not served.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
