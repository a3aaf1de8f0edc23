/*
 * Caches one native ad per loader and tells listeners when a load settles. Type 0 loads full
 * native ads and any other type loads small native ones; each kind has static loading flags and
 * start times shared by every instance of that kind. load asks AdPreloadManager for a preload,
 * then applyPendingAd polls NativeAdPreloader. On success the new ad replaces loadedAd, the
 * loading flag is cleared, listeners are told and the replaced ad is destroyed. notifyListeners
 * does nothing while the kind's flag is set.
 */
package ads.preload;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdsConstant$NativeId;
import com.lanbenix.adsmodule.MyCollapsibleNativeView;
import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.adsmodule.MySmallNativeView;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader {
    /**
     * Shared by all type 0 loaders; set when load starts a preload, and cleared on success, on
     * timeout or when load cannot start.
     */
    public static boolean nativeLoading = false;
    /**
     * Milliseconds from System.currentTimeMillis when the current type 0 load began; load compares
     * it with the timeout.
     */
    public static long nativeLoadStartTime = 0L;
    public static NativeAdLoader sharedInstance = null;
    public static boolean smallNativeLoading = false;
    public static long smallNativeLoadStartTime = 0L;
    public static NativeAdLoader smallSharedInstance = null;
    public boolean canLoad;
    /**
     * Copy-on-write, so a listener removed during notifyListeners does not disturb the loop
     * already iterating its snapshot. notifyListeners casts type 0 entries to FrameHolder and
     * other entries to SmallViewTask.
     */
    public final CopyOnWriteArrayList listeners;
    /**
     * The ad ready to hand out; consumeAd clears it when it returns it.
     */
    public NativeAd loadedAd;
    /**
     * Holds the replaced ad while applyPendingAd notifies listeners, after which it is destroyed
     * and cleared; the small native branch of load also destroys whatever it holds.
     */
    public NativeAd pendingAd;
    /**
     * Empty until load resolves it from AdUnitIds; once non-empty it is kept and not resolved
     * again.
     */
    public String adUnitId;
    public final int type;

    /**
     * Both branches set the same values; only type differs between instances.
     */
    public NativeAdLoader(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.listeners = new CopyOnWriteArrayList();
                this.canLoad = true;
                this.adUnitId = "";
                break;
            default:
                this.listeners = new CopyOnWriteArrayList();
                this.canLoad = true;
                this.adUnitId = "";
                break;
        }
    }

    public final NativeAd consumeAd(Context context) {
        NativeAd ad = this.loadedAd;
        this.loadedAd = null;
        if (ad == null) {
            if (AdConfig.isNetworkAvailable(context)) {
                ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                if (AdPreloadManager.initialized) {
                    // Example: type 0 polls the NATIVE_ADMOB id and preloads with preloadNative;
                    // type 1 uses SMALL_NATIVE_ADMOB and preloadSmallNative.
                    String id = AdUnitIds.getNativeId(context, this.type == 0 ? AdsConstant$NativeId.NATIVE_ADMOB : AdsConstant$NativeId.SMALL_NATIVE_ADMOB);
                    if (id.length() != 0) {
                        if (this.type == 0) {
                            AdPreloadManager.preloadNative(context);
                        } else {
                            AdPreloadManager.preloadSmallNative(context);
                        }
                        Object result = NativeAdPreloader.pollAd(id);
                        // A null result or any result that is not a success makes this null, and
                        // the method then returns null.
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

    public void addListener(FrameHolder adLoadedListener) {
        Intrinsics.checkNotNullParameter(adLoadedListener, "adLoadedListener");
        // The contains check keeps a listener from being added twice, so it is notified once per
        // dispatch.
        if (!listeners.contains(adLoadedListener)) {
            listeners.add(adLoadedListener);
        }
    }

    /**
     * Loads one ad for this kind unless a load is already in flight or an ad is cached. Example:
     * with cacheDuration 30000 and timeoutMs 10000 the limit is 30000 ms. A call 12000 ms after
     * the start returns at once; a call 31000 ms after logs a warning, clears the flag and starts
     * over.
     */
    public final void load(Context context, boolean forceReload) {
        switch (this.type) {
            case 0:
                if (nativeLoading) {
                    if (System.currentTimeMillis() - nativeLoadStartTime < Math.max(AdConfig.cacheDuration, AdConfig.timeoutMs)) {
                        return;
                    }
                    Log.w("b0", "load timed out, retrying");
                    nativeLoading = false;
                }
                // Without forceReload an existing cached ad is kept and nothing is requested.
                if (!forceReload && this.loadedAd != null) {
                    return;
                }
                canLoad = true;
                // Full native loads destroy the cached ad before requesting; the small native
                // branch below destroys only pendingAd and keeps loadedAd until applyPendingAd
                // replaces it.
                NativeAd ad = this.loadedAd;
                if (ad != null) {
                    ad.destroy();
                }
                this.loadedAd = null;
                if (adUnitId.length() == 0) {
                    adUnitId = AdUnitIds.getNativeId(context, AdsConstant$NativeId.NATIVE_ADMOB);
                }
                // Needs both a network and an id. Otherwise the flag is cleared first, so
                // notifyListeners, which skips while loading, actually reaches the listeners.
                if (AdConfig.isNetworkAvailable(context) && adUnitId.length() != 0) {
                    nativeLoading = true;
                    nativeLoadStartTime = System.currentTimeMillis();
                    ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                    AdPreloadManager.preloadNative(context);
                    // Polls right away in case the preloader already holds an ad; if not, the flag
                    // stays set until a successful applyPendingAd or a load call made after the
                    // timeout.
                    applyPendingAd();
                    return;
                }
                nativeLoading = false;
                canLoad = false;
                notifyListeners();
                return;
            default:
                if (smallNativeLoading) {
                    if (System.currentTimeMillis() - smallNativeLoadStartTime < Math.max(AdConfig.cacheDuration, AdConfig.timeoutMs)) {
                        return;
                    }
                    Log.w("b0", "load timed out, retrying");
                    smallNativeLoading = false;
                }
                if (!forceReload && this.loadedAd != null) {
                    return;
                }
                canLoad = true;
                NativeAd pending = this.pendingAd;
                if (pending != null) {
                    pending.destroy();
                }
                this.pendingAd = null;
                if (adUnitId.length() == 0) {
                    adUnitId = AdUnitIds.getNativeId(context, AdsConstant$NativeId.SMALL_NATIVE_ADMOB);
                }
                if (AdConfig.isNetworkAvailable(context) && adUnitId.length() != 0) {
                    smallNativeLoading = true;
                    smallNativeLoadStartTime = System.currentTimeMillis();
                    ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                    AdPreloadManager.preloadSmallNative(context);
                    applyPendingAd();
                    return;
                }
                smallNativeLoading = false;
                canLoad = false;
                notifyListeners();
                return;
        }
    }

    public boolean hasAd() {
        return this.loadedAd != null;
    }

    /**
     * For type 0, each FrameHolder's position picks the view: 0 posts a DispatchRunnable to that
     * MyCollapsibleNativeView's main handler, 1 updates a MyNativeView, and any other value calls
     * the small native view's refresh listener. Other types call execute on each SmallViewTask.
     */
    public final void notifyListeners() {
        CopyOnWriteArrayList listenersCopy = this.listeners;
        switch (this.type) {
            case 0:
                if (!nativeLoading) {
                    Iterator it = listenersCopy.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        FrameHolder item = (FrameHolder) it.next();
                        switch (item.position) {
                            case 0:
                                MyCollapsibleNativeView instance = (MyCollapsibleNativeView) item.layout;
                                instance.mainHandler.post(new DispatchRunnable(1, instance));
                                break;
                            case 1:
                                MyNativeView instance2 = (MyNativeView) item.layout;
                                NativeAdLoader adLoader = instance2.adLoader;
                                // Removed before any reload, so if that reload fails at once and
                                // calls notifyListeners again, this listener is not reached a
                                // second time.
                                adLoader.removeListener(item);
                                if (adLoader.hasAd()) {
                                    int stableFlag = MyNativeView.stableFlag;
                                    instance2.showCachedAd();
                                    break;
                                }
                                int stableFlag = MyNativeView.stableFlag;
                                // With no ad the view is hidden; a queued refresh is cleared
                                // before the forced load, so it triggers only once.
                                instance2.setVisibility(View.GONE);
                                if (instance2.pendingRefresh) {
                                    instance2.pendingRefresh = false;
                                    Context context = instance2.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                    adLoader.load(context, true);
                                }
                                break;
                            default:
                                ((MySmallNativeView) item.layout).refreshListener.onSmallNativeAdLoaded();
                                break;
                        }
                    }
                    listenersCopy.size();
                    return;
                }
                return;
            default:
                if (!smallNativeLoading) {
                    Iterator it2 = listenersCopy.iterator();
                    Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                    while (it2.hasNext()) {
                        ((SmallViewTask) it2.next()).execute();
                    }
                    listenersCopy.size();
                    return;
                }
                return;
        }
    }

    public void removeListener(FrameHolder adLoadedListener) {
        Intrinsics.checkNotNullParameter(adLoadedListener, "adLoadedListener");
        listeners.remove(adLoadedListener);
    }

    /**
     * Needs AdPreloadManager initialized and a non-empty id; a null or failed poll leaves the
     * cached ad and the loading flag unchanged.
     */
    public final void applyPendingAd() {
        switch (this.type) {
            case 0: {
                ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                if (AdPreloadManager.initialized && this.adUnitId.length() != 0) {
                    String adUnitId = this.adUnitId;
                    Object result = NativeAdPreloader.pollAd(adUnitId);
                    if (result != null) {
                        NativeAdLoadResult.NativeAdSuccess success = (NativeAdLoadResult.NativeAdSuccess) (result instanceof NativeAdLoadResult.NativeAdSuccess ? result : null);
                        if (success != null) {
                            NativeAd ad = success.getAd();
                            // The old ad is parked in pendingAd before the swap so it can be
                            // destroyed after the listeners have seen the new one.
                            this.pendingAd = this.loadedAd;
                            this.loadedAd = ad;
                            // Cleared before notifying because notifyListeners returns without
                            // doing anything while the flag is set.
                            nativeLoading = false;
                            Objects.toString(Thread.currentThread());
                            notifyListeners();
                            NativeAd previous = this.pendingAd;
                            if (previous != null) {
                                previous.destroy();
                            }
                            this.pendingAd = null;
                        }
                    }
                }
                return;
            }
            default: {
                ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                if (AdPreloadManager.initialized && this.adUnitId.length() != 0) {
                    String adUnitId = this.adUnitId;
                    Object result = NativeAdPreloader.pollAd(adUnitId);
                    if (result != null) {
                        NativeAdLoadResult.NativeAdSuccess success = (NativeAdLoadResult.NativeAdSuccess) (result instanceof NativeAdLoadResult.NativeAdSuccess ? result : null);
                        if (success != null) {
                            NativeAd ad = success.getAd();
                            this.pendingAd = this.loadedAd;
                            this.loadedAd = ad;
                            smallNativeLoading = false;
                            Objects.toString(Thread.currentThread());
                            notifyListeners();
                            NativeAd previous = this.pendingAd;
                            if (previous != null) {
                                previous.destroy();
                            }
                            this.pendingAd = null;
                        }
                    }
                }
                return;
            }
        }
    }
}
