/*
 * Runs one posted action picked by kind, casting payload to whatever that branch needs, so a
 * payload of the wrong type throws ClassCastException. Kinds 0 to 3 drive ad views, kinds 4 to 15
 * act on camera, recording, cache, observer and job objects, and any other kind flushes marked
 * key-value metadata to its writer.
 */
package ads.preload;

import dramerex.vo1;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.z3_2;

import availability.AccessCallbackHolder;

import cameracore.CameraLogger;
import cameracore.ClearableCache;

import checks.StateCheck;

import com.lanbenix.adsmodule.MyCollapsibleNativeView;
import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.adsmodule.MySmallNativeView;

import common.ObjectHolder;

import core.Controller;
import core.StateObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import jobs.Cancellable;

import metadata.KeyValues;
import metadata.MetadataWriter;

import recording.RecordingSession;

/**
 * {@link Runnable} that performs one of several posted actions on its payload, selected by
 * {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 to 15 have their own branches; every other value, negatives included, takes the
     * metadata branch.
     */
    public final int kind;

    public final Object payload;

    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        ViewGroup group = null;
        Map map = null;
        switch (kind) {
            case 0: {
                int state = MyCollapsibleNativeView.defaultState;
                // Detach the frame from whatever parent currently holds it.
                View layout = (FrameLayout) payload;
                ViewParent parent = layout.getParent();
                // With no parent, or one that is not a ViewGroup, the frame stays where it is.
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                if (group != null) {
                    group.removeView(layout);
                }
                return;
            }
            case 1: {
                MyCollapsibleNativeView view = (MyCollapsibleNativeView) payload;
                // An inactive view is left alone. Otherwise a loaded ad that differs from the
                // shown one is displayed, and with neither loaded nor shown a load starts; a
                // loaded ad already shown, or a shown ad with none loaded, changes nothing.
                if (view.isActive) {
                    vo1 loadedAd = view.nativeLoader.loadedAd;
                    if (loadedAd != null && loadedAd != view.shownAd) {
                        view.showLoadedAd();
                    } else if (loadedAd == null && view.shownAd == null) {
                        view.loadAd();
                    }
                }
                return;
            }
            case 2: {
                MyNativeView view = (MyNativeView) payload;
                // Only an adless view reacts: it stops listening to the manager and hides, and the
                // pending reload flag is cleared before load runs, so one request gives one reload
                // from here.
                if (view.nativeAd == null) {
                    NativeAdManager manager = view.adManager;
                    manager.removeListener(view.adListener);
                    view.setVisibility(View.GONE);
                    if (view.reloadPending) {
                        view.reloadPending = false;
                        Context context = view.getContext();
                        manager.load(context, true);
                    }
                }
                return;
            }
            case 3:
                MySmallNativeView.resetAds((MySmallNativeView) payload);
                return;
            case 4: {
                androidx.camera.camera2.internal.i camera = (androidx.camera.camera2.internal.i) payload;
                camera.v = false;
                camera.u = false;
                camera.t("OpenCameraConfigAndClose is done, state: " + camera.e);
                // Ordinals 1 and 4 require n to be empty and then call u(); ordinal 6 branches on
                // l, logging and calling i.b() when non-zero or calling J(false) when zero; any
                // other ordinal is only logged.
                int ordinal = camera.e.ordinal();
                if (ordinal != 1 && ordinal != 4) {
                    if (ordinal != 6) {
                        camera.t("OpenCameraConfigAndClose finished while in state: " + camera.e);
                    } else {
                        int error = camera.l;
                        if (error != 0) {
                            camera.t("OpenCameraConfigAndClose in error: "
                                    .concat(androidx.camera.camera2.internal.i.v(error)));
                            camera.i.b();
                        } else {
                            camera.J(false);
                        }
                    }
                } else {
                    StateCheck.checkState(null, camera.n.isEmpty());
                    camera.u();
                }
                return;
            }
            case 5:
                ((CameraDevice) payload).close();
                return;
            case 6: {
                ObjectHolder holder = (ObjectHolder) payload;
                // getAndSet(true) makes this happen once per holder: only the first run finds
                // false and submits a g_2 task through c, and later runs do nothing.
                if (!((AtomicBoolean) holder.state).getAndSet(true)) {
                    ((androidx.camera.camera2.internal.i) ((CameraHandle) holder.owner).camera).c
                            .execute(new androidx.camera.camera2.internal.g_2(0, holder));
                }
                return;
            }
            case 7:
                ((Controller) payload).callback.call();
                return;
            case 8:
                ((ClearableCache) payload).clear();
                return;
            case 9: {
                androidx.camera.camera2.internal.m_2 queue = (androidx.camera.camera2.internal.m_2) payload;
                Object lock = queue.a;
                // Under lock a, the pending items in b go to f and are cleared in finally, so b is
                // emptied even when f throws; an empty b skips f.
                synchronized (lock) {
                    if (!queue.b.isEmpty()) {
                        try {
                            queue.f(queue.b);
                        } finally {
                            queue.b.clear();
                        }
                    }
                }
                return;
            }
            case 10:
                // Observers run in the set's insertion order, each receiving itself as the
                // argument.
                for (StateObserver observer : (LinkedHashSet<StateObserver>) payload) {
                    observer.onUpdate(observer);
                }
                return;
            case 11: {
                Cancellable job = (Cancellable) payload;
                // A null payload casts without error and is skipped.
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
            case 12:
                ((AccessCallbackHolder) payload).callback.onCameraAccessPrioritiesChanged();
                return;
            case 13: {
                RecordingSession session = ((androidx.camera.video.f_2) payload).b;
                // A closed session is skipped.
                if (!session.closed) {
                    CameraLogger.isDebugEnabled("Recorder");
                    androidx.camera.video.g_2 recorder = session.recorder;
                    recorder.x().i(
                            new androidx.camera.video.e_2(session, session.output, session.listener),
                            recorder.e);
                }
                return;
            }
            case 14:
                ((androidx.camera.video.i) payload).o();
                return;
            case 15:
                ((androidx.camera.video.k) payload).k.b(null);
                return;
            default: {
                androidx.room.r_2 keys = (androidx.room.r_2) payload;
                ((AtomicReference) keys.c).set(null);
                synchronized (keys) {
                    // Only a marked KeyValues is copied; clearing the mark but keeping the same
                    // reference means a later run writes nothing until something marks it again.
                    if (((AtomicMarkableReference) keys.b).isMarked()) {
                        KeyValues values = (KeyValues) ((AtomicMarkableReference) keys.b).getReference();
                        synchronized (values) {
                            // The copy is made while holding values' own lock and wrapped
                            // unmodifiable, so the writer gets a fixed snapshot.
                            map = Collections.unmodifiableMap(new HashMap<>(values.entries));
                        }
                        AtomicMarkableReference marked = (AtomicMarkableReference) keys.b;
                        marked.set((KeyValues) marked.getReference(), false);
                    }
                }
                // The write happens after the keys lock is released and only when a snapshot was
                // taken.
                if (map != null) {
                    z3_2 writer = (z3_2) keys.d;
                    ((MetadataWriter) writer.a_4).writeKeys((String) writer.c, map, keys.a);
                }
                return;
            }
        }
    }
}
