/*
 * Hands out native ads from one of two NativeAdLoader instances taken from
 * SmallNativeConfigApplier, chosen once by useSmallNative. takeAd gives the caller an ad and
 * clears the cache slot so the same ad is not handed out twice. When the cache is empty, it falls
 * back to polling the preloader directly. unregisterListener detaches the listener matching the
 * chosen loader.
 */
package ads.preload;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader;
import android.content.Context;

import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdsConstant$NativeId;
import com.lanbenix.adsmodule.MySmallNativeView;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolder {
    public final SmallViewTask listener;
    public final NativeAdLoader nativeLoader;
    public final NativeAdLoader smallNativeLoader;
    public final FrameHolder smallListener;
    public final boolean useSmallNative;

    public NativeAdHolder(MySmallNativeView instance, boolean useSmallNative) {
        this.useSmallNative = useSmallNative;
        this.nativeLoader = SmallNativeConfigApplier.getSecondaryCache();
        this.smallNativeLoader = SmallNativeConfigApplier.getPrimaryCache();
        this.listener = new SmallViewTask(instance, 0);
        this.smallListener = new FrameHolder(instance, 2);
    }

    /**
     * Returns null when offline, before AdPreloadManager is initialized, when the small native id
     * is empty, or when the poll yields no success.
     */
    public final NativeAd takeAd(Context context) {
        if (this.useSmallNative) {
            return this.smallNativeLoader.consumeAd(context);
        }
        NativeAdLoader adLoader = this.nativeLoader;
        adLoader.getClass();
        // Reading and nulling loadedAd passes the ad to this caller; the next call gets null or a
        // fresh poll.
        NativeAd ad = adLoader.loadedAd;
        adLoader.loadedAd = null;
        if (ad == null) {
            if (AdConfig.isNetworkAvailable(context)) {
                ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                if (AdPreloadManager.initialized) {
                    String id = AdUnitIds.getNativeId(context, AdsConstant$NativeId.SMALL_NATIVE_ADMOB);
                    if (id.length() != 0) {
                        // Requests a preload first, which goes no further if the id is already
                        // pending, then polls whatever the preloader already holds.
                        AdPreloadManager.preloadSmallNative(context);
                        Object result = NativeAdPreloader.pollAd(id);
                        NativeAdLoadResult.NativeAdSuccess success = (NativeAdLoadResult.NativeAdSuccess) (result instanceof NativeAdLoadResult.NativeAdSuccess ? result : null);
                        if (success != null) {
                            return success.getAd();
                        }
                    }
                }
            }
            return null;
        }
        return ad;
    }

    public final void unregisterListener() {
        if (this.useSmallNative) {
            this.smallNativeLoader.removeListener(this.smallListener);
            return;
        }
        NativeAdLoader adLoader = this.nativeLoader;
        adLoader.getClass();
        SmallViewTask adLoadedListener = this.listener;
        Intrinsics.checkNotNullParameter(adLoadedListener, "adLoadedListener");
        adLoader.listeners.remove(adLoadedListener);
    }
}
