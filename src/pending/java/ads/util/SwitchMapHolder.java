/*
 * Builds lookup tables at class load that turn enum ordinals into 1-based switch case numbers for
 * native ad swipe directions, AdChoices placements and media aspect ratios.
 */
package ads.util;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection;
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio;

    static {
        // Each table is sized from its enum's constant count, and any slot not assigned keeps 0.
        int[] swipeDirections = new int[NativeAd.SwipeGestureDirection.values().length];
        // The indices are literal and only NoSuchFieldError is caught, so an enum with fewer
        // constants than the highest index used makes class initialization throw.
        try {
            swipeDirections[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            swipeDirections[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            swipeDirections[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            swipeDirections[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Placement ordinals 0 to 3 map to cases 1 to 4.
        int[] placements = new int[AdChoicesPlacement.values().length];
        try {
            placements[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            placements[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            placements[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            placements[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection = placements;
        // Ordinals 0 through 4 map to cases 1 through 5, so ordinal 2, for example, reads 3.
        int[] aspectRatios = new int[NativeAd.NativeMediaAspectRatio.values().length];
        try {
            aspectRatios[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aspectRatios[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aspectRatios[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            aspectRatios[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            aspectRatios[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio = aspectRatios;
    }
}
