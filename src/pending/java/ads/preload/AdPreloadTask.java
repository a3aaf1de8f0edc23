package ads.preload;

import android.os.Bundle;

import app.tasks.y1_2;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeAdType;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Sends one preload request for an ad unit. Type 0 is small native, 1 interstitial, 2 app-open,
 * and any other type full native.
 */
public final class AdPreloadTask implements uj.a_2 {
    public final int type;
    public final String adUnitId;

    public AdPreloadTask(String adUnitId, int type) {
        this.type = type;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object invoke() {
        String adUnitId = this.adUnitId;
        switch (this.type) {
            case 0: {
                // add returns false for a unit already in the set, so repeated preloads of the
                // same unit are skipped.
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    // Requests only the native ad type, with unknown media aspect ratio and
                    // AdChoices in the top-right corner. All other collections are empty.
                    List adTypes = ne.z_2.y(NativeAd$NativeAdType.NATIVE);
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    EmptyList empty = EmptyList.a;
                    NativeAd$NativeMediaAspectRatio ratio = NativeAd$NativeMediaAspectRatio.UNKNOWN;
                    AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                    List adTypeList = hj.k.u0(adTypes);
                    qc.k request = new qc.k(adUnitId, set, null, map, bundle, set1, set2, map1, null, adTypeList, empty,
                            false, ratio, placement, null, false, empty);
                    y1_2 preloader = qc.i.a;
                    Integer count = AdPreloadManager.preloadCount;
                    // The current preloadCount is read here and sent with the request. The label
                    // tags the format so that callbacks can tell it apart from other units.
                    preloader.C(adUnitId, new jc.t_2(request, count), new com.android.billingclient.api.a_2("small-native", adUnitId));
                    break;
                }
                break;
            }
            case 1: {
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    y1_2 preloader = pc.d_2.a;
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    jc.g_2 request = new jc.g_2(adUnitId, set, null, map, bundle, set1, set2, map1, null);
                    Integer count = AdPreloadManager.preloadCount;
                    preloader.C(adUnitId, new jc.t_2(request, count), new com.android.billingclient.api.a_2("interstitial", adUnitId));
                    break;
                }
                break;
            }
            case 2: {
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    y1_2 preloader = hc.d_2.a;
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    jc.g_2 request = new jc.g_2(adUnitId, set, null, map, bundle, set1, set2, map1, null);
                    Integer count = AdPreloadManager.preloadCount;
                    preloader.C(adUnitId, new jc.t_2(request, count), new com.android.billingclient.api.a_2("app-open", adUnitId));
                    break;
                }
                break;
            }
            default: {
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    // Full native differs from small native only by this options object; the small
                    // request passes null in that slot.
                    jc.y_2 options = new jc.y_2(true, false, false);
                    List adTypes = ne.z_2.y(NativeAd$NativeAdType.NATIVE);
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    EmptyList empty = EmptyList.a;
                    NativeAd$NativeMediaAspectRatio ratio = NativeAd$NativeMediaAspectRatio.UNKNOWN;
                    AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                    List adTypeList = hj.k.u0(adTypes);
                    qc.k request = new qc.k(adUnitId, set, null, map, bundle, set1, set2, map1, null, adTypeList, empty,
                            false, ratio, placement, options, false, empty);
                    y1_2 preloader = qc.i.a;
                    Integer count = AdPreloadManager.preloadCount;
                    preloader.C(adUnitId, new jc.t_2(request, count), new com.android.billingclient.api.a_2("native", adUnitId));
                    break;
                }
                break;
            }
        }
        // Returns the unit value required by the function interface.
        return gj.e_2.a;
    }
}
