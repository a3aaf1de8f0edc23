/*
 * Starts one ads SDK preloader for an ad unit id, with the format picked by type: 0 small native,
 * 1 interstitial, 2 app open, and any other value native with muted video. AdPreloadManager passes
 * instances to runWhenReady, so invoke runs either at once or when the queue is drained. Every
 * branch first adds the id to AdPreloadManager.pendingAdUnits and starts only if the id was new,
 * so invoking for an id already in the set does nothing. invoke returns Unit in every case.
 */
package ads.preload;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdPreloader;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdPreloadTask implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final String adUnitId;

    /**
     * type is not checked here; invoke sends every value other than 0, 1 and 2 to the native
     * branch.
     */
    public AdPreloadTask(String adUnitId, int type) {
        this.type = type;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object invoke() {
        String adUnitId = this.adUnitId;
        // Example: preloadNative passes 3, which matches no case and takes default;
        // preloadSmallNative passes 0.
        switch (this.type) {
            case 0: {
                // add returns false for an id already present, so a second task for the same id
                // skips to break without building a request.
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    List adTypes = CollectionsKt.listOf(NativeAd.NativeAdType.NATIVE);
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
                    AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                    List adTypeList = CollectionsKt.toList(adTypes);
                    // Small native requests set an unknown media aspect ratio and the AdChoices
                    // icon at top right, without video options.
                    NativeAdRequest request = new NativeAdRequest.Builder(adUnitId, adTypeList).setMediaAspectRatio(ratio)
                            .setAdChoicesPlacement(placement).build();
                    // Read at invoke time, so a task queued before initialization uses the value
                    // current when it runs.
                    Integer count = AdPreloadManager.preloadCount;
                    // The third argument is built from the tag "small-native" and the id;
                    // preloadSmallNative subscribes under the same key.
                    NativeAdPreloader.start(adUnitId, new PreloadConfiguration(request, count), new com.android.billingclient.api.a_2("small-native", adUnitId));
                    break;
                }
                break;
            }
            case 1: {
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    // Interstitial and app open requests carry only the ad unit id.
                    AdRequest request = new AdRequest.Builder(adUnitId).build();
                    Integer count = AdPreloadManager.preloadCount;
                    InterstitialAdPreloader.start(adUnitId, new PreloadConfiguration(request, count), new com.android.billingclient.api.a_2("interstitial", adUnitId));
                    break;
                }
                break;
            }
            case 2: {
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    AdRequest request = new AdRequest.Builder(adUnitId).build();
                    Integer count = AdPreloadManager.preloadCount;
                    AppOpenAdPreloader.start(adUnitId, new PreloadConfiguration(request, count), new com.android.billingclient.api.a_2("app-open", adUnitId));
                    break;
                }
                break;
            }
            default: {
                if (AdPreloadManager.pendingAdUnits.add(adUnitId)) {
                    // Only this branch sets video options, so video in full native ads starts
                    // muted.
                    VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
                    List adTypes = CollectionsKt.listOf(NativeAd.NativeAdType.NATIVE);
                    LinkedHashSet set = new LinkedHashSet<>();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Bundle bundle = new Bundle();
                    HashSet set1 = new HashSet<>();
                    HashSet set2 = new HashSet<>();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
                    AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                    List adTypeList = CollectionsKt.toList(adTypes);
                    NativeAdRequest request = new NativeAdRequest.Builder(adUnitId, adTypeList).setMediaAspectRatio(ratio)
                            .setAdChoicesPlacement(placement).setVideoOptions(options).build();
                    Integer count = AdPreloadManager.preloadCount;
                    // Tagged "native", the same key that preloadNative subscribes with.
                    NativeAdPreloader.start(adUnitId, new PreloadConfiguration(request, count), new com.android.billingclient.api.a_2("native", adUnitId));
                    break;
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
