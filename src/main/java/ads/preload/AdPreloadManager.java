/*
 * Coordinates ad preloading through static shared state. Each preload method resolves an ad unit
 * id and stops if canPreload fails. Otherwise it registers a callback in subscribers under the
 * unit id and a format key, then passes an AdPreloadTask to runWhenReady. runWhenReady runs the
 * task at once, or queues it in pendingTasks until markInitialized drains the queue. AdPreloadTask
 * reads pendingAdUnits and preloadCount when it runs, and notifySubscribers sends a result to
 * every callback registered for a unit.
 */
package ads.preload;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.room.o0_2;

import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdsConstant$InterstitialId;
import com.lanbenix.adsmodule.AdsConstant$NativeId;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;

public final class AdPreloadManager {
    /**
     * Read by each AdPreloadTask at run time as the count in its PreloadConfiguration; starts at
     * 1.
     */
    public static volatile int preloadCount;
    public static final ConcurrentLinkedQueue pendingTasks;
    /**
     * AdPreloadTask starts a preloader only when adding the id here returns true, so an id already
     * in the set is not started again.
     */
    public static final ConcurrentHashMap.KeySetView pendingAdUnits;
    /**
     * Maps an ad unit id to an inner map of format key to callback; a second subscribe with the
     * same key replaces the earlier callback.
     */
    public static final ConcurrentHashMap subscribers;
    public static volatile boolean initialized;

    static {
        pendingAdUnits = ConcurrentHashMap.newKeySet();
        subscribers = new ConcurrentHashMap();
        pendingTasks = new ConcurrentLinkedQueue();
        preloadCount = 1;
    }

    public static final void notifySubscribers(String adUnitId, boolean success) {
        ConcurrentHashMap subscriberMap = (ConcurrentHashMap) subscribers.get(adUnitId);
        if (subscriberMap != null) {
            Collection actions = subscriberMap.values();
            if (actions != null) {
                // Each callback gets the boxed result; a throwing callback is logged and the loop
                // goes on to the rest.
                for (kotlin.jvm.functions.Function1 action : (Collection<kotlin.jvm.functions.Function1>) actions) {
                    try {
                        action.invoke(success);
                    } catch (Throwable e) {
                        Log.e("AdPreloadManager", "subscriber for " + adUnitId + " threw", e);
                    }
                }
            }
        }
    }

    public static boolean canPreload(Context context, String adUnitId) {
        // An empty id returns false without checking the network.
        return adUnitId.length() != 0 && AdConfig.isNetworkAvailable(context);
    }

    // Runs the task now if the SDK is initialized, otherwise queues it.
    public static void runWhenReady(kotlin.jvm.functions.Function0 task) {
        if (initialized) {
            task.invoke();
            return;
        }
        ConcurrentLinkedQueue queue = pendingTasks;
        queue.add(task);
        queue.size();
        // Checked again after queuing: if markInitialized finished draining between the first
        // check and add, this task would stay queued, so the queue is drained here.
        if (initialized) {
            markInitialized();
        }
    }

    /**
     * Marks the SDK initialized and runs, in order, the tasks queued by runWhenReady before that.
     */
    public static void markInitialized() {
        // Set before draining so a runWhenReady call that sees it true runs its task directly;
        // poll removes each task atomically, so a task runs once even if two threads drain
        // together.
        initialized = true;
        Object task;
        while ((task = pendingTasks.poll()) != null) {
            ((kotlin.jvm.functions.Function0) task).invoke();
        }
    }

    public static void preloadInterstitial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        String id = AdUnitIds.getInterstitialId(activity, AdsConstant$InterstitialId.FULL_ADMOB);
        if (!canPreload(activity, id)) {
            return;
        }
        subscribe(id, "interstitial", new o0_2(18));
        // Type 1 makes AdPreloadTask start an interstitial preloader.
        runWhenReady(new AdPreloadTask(id, 1));
    }

    public static void preloadNative(Context context) {
        String id = AdUnitIds.getNativeId(context, AdsConstant$NativeId.NATIVE_ADMOB);
        if (!canPreload(context, id)) {
            return;
        }
        subscribe(id, "native", new o0_2(19));
        // Type 3 matches no case in AdPreloadTask and takes its default branch, a native request
        // with muted video.
        runWhenReady(new AdPreloadTask(id, 3));
    }

    public static void preloadSmallNative(Context context) {
        String id = AdUnitIds.getNativeId(context, AdsConstant$NativeId.SMALL_NATIVE_ADMOB);
        if (!canPreload(context, id)) {
            return;
        }
        subscribe(id, "small-native", new o0_2(17));
        runWhenReady(new AdPreloadTask(id, 0));
    }

    public static void subscribe(String adUnitId, String key, kotlin.jvm.functions.Function1 callback) {
        ConcurrentHashMap mapObj = subscribers;
        // The lock plus putIfAbsent leaves exactly one inner map per id, so concurrent first
        // subscribers for an id do not replace each other's inner map.
        synchronized (mapObj) {
            Object existing = mapObj.get(adUnitId);
            if (existing == null) {
                existing = new ConcurrentHashMap();
                Object previous = mapObj.putIfAbsent(adUnitId, existing);
                if (previous != null) {
                    existing = previous;
                }
            }
            ((Map) existing).put(key, callback);
        }
    }
}
