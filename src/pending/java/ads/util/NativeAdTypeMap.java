/*
 * Maps NativeAdType ordinals to switch case numbers: ordinal 1 reads 1, ordinal 0 reads 2, and any
 * other ordinal reads 0.
 */
package ads.util;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public abstract class NativeAdTypeMap {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeAdType;

    static {
        // The table is sized from the enum's constant count, so it has one slot per ordinal.
        int[] adTypes = new int[NativeAd.NativeAdType.values().length];
        try {
            adTypes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeAdType = adTypes;
    }
}
