/*
 * Groups many unrelated deferred actions behind one Runnable: kind picks the action and target
 * holds the object it acts on, so target must have the type its kind casts to, or run throws
 * ClassCastException. Actions include forwarding to a target method, loading emoji font metadata,
 * draining a SerialExecutor, resetting or closing processing outputs, refreshing download, photo
 * and video lists, settling a side sheet and hiding banner views. Any kind without its own case,
 * 29 or above or negative, lands in the default branch and hides a MyCollapsibleBannerView.
 */
package app.browser;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Process;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.k2;
import androidx.camera.core.processing.SurfaceProcessorNode$Out;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode$Out;
import androidx.recyclerview.widget.i0_2;
import androidx.webkit.WebViewCompat;

import app.bridge.CallbackTask;
import callbacks.EventReceiver;
import app.callbacks.LateinitChecks;

import com.lanbenix.adsmodule.MyBannerView;
import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.FontMetadataLoader;
import compat.StartUpOutcome;

import core.DeferredTask;

import dialog.DialogCallback;

import downloads.DownloadItem;

import drag.DragHelper;

import dualprocessing.DualOutputEdge;

import emoji.EmojiMetadata;

import fonts.FontEntry;

import futures.PendingFuture;

import loading.LoadCallback;

import metadata.MetadataParser;

import network.NetworkRequest;
import network.RequestCounter;
import network.RequestMetrics;
import network.SerialExecutor;

import persistence.GuardedStore;

import pipeline.PipelineStep;

import processing.ContentHolder;
import processing.OutputEdge;
import processing.ProcessorOutput;
import processing.ReleasableOutput;

import scheduling.StoreInitializer;

import sidesheet.StateSettler;

import state.StateTask;

import tasks.GuardedTask;

import trace.TraceSupport;

import tracing.ScopedTrace;

import typeface.TypefaceFactory;

import typefaceimpl.TypefaceBuilder;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 through 28 have their own cases.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; for kind 10 it is an EventReceiver wrapping
     * the DownloadService.
     */
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** Runs queued tasks one after another until the queue of the serial executor is empty. */
    private final void drainQueue() {
        SerialExecutor serialExecutor = (SerialExecutor) this.target;
        Runnable runnable;
        synchronized (serialExecutor.queue) {
            // A drain already in progress owns the queue and will pick up newly queued tasks, so
            // this call returns at once and this method never runs two tasks of one SerialExecutor
            // in parallel.
            if (serialExecutor.running) {
                return;
            }
            runnable = (Runnable) serialExecutor.queue.pollFirst();
            // Polling and setting running happen in one locked step, so running is true exactly
            // while a drain holds a task.
            serialExecutor.running = runnable != null;
        }
        while (runnable != null) {
            try {
                runnable.run();
            } catch (Throwable th) {
                // When a task throws, running is cleared and a fresh drainTask is posted so tasks
                // queued behind the failed one still run; if the executor rejects it, the original
                // Throwable is still rethrown.
                synchronized (serialExecutor.queue) {
                    serialExecutor.running = false;
                    try {
                        serialExecutor.executor.execute(serialExecutor.drainTask);
                    } catch (RejectedExecutionException e) {
                        // The executor no longer accepts tasks; the failure below is rethrown anyway.
                    }
                }
                throw th;
            }
            synchronized (serialExecutor.queue) {
                // An empty poll sets running to false in the same locked step, so the next drain
                // started for this executor is not turned away by a stale flag.
                runnable = (Runnable) serialExecutor.queue.pollFirst();
                serialExecutor.running = runnable != null;
            }
        }
    }

    public final void run() {
        boolean z;
        switch (this.kind) {
            case 0:
                ((PendingAction) this.target).perform();
                return;
            case 1:
                // Kind 1 loads emoji metadata: it stops if no callback is registered, fetches the
                // font, builds a Typeface, maps the font file, parses its metadata, and reports
                // onLoaded or onFailed under loader.lock before calling cleanUp.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    if (loader.loaderCallback == null) {
                        return;
                    }
                }
                try {
                    FontEntry fontEntry = loader.fetchFont();
                    int resultCode = fontEntry.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Every non-zero result code, 2 included, becomes a RuntimeException handled
                    // by the catch below; e.g. code 1 reaches onFailed with a message ending in
                    // (1).
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata emojiMetadata;
                    try {
                        int traceLevel = TraceSupport.level;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontProviderHelper fontProviderHelper = loader.fontProviderHelper;
                        Context context = loader.context;
                        fontProviderHelper.getClass();
                        FontEntry[] fonts = new FontEntry[]{fontEntry};
                        TypefaceBuilder typefaceBuilder = TypefaceFactory.impl;
                        Trace.beginSection(com.bumptech.glide.c_2.r("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            // The inner finally closes only the TypefaceCompat section; each begin
                            // has its own finally, so the trace stays balanced if building or
                            // parsing throws.
                            typeface = typefaceBuilder.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = com.bumptech.glide.c_2.m(loader.context, fontEntry.uri);
                        // Both the mapped buffer and the Typeface are required; either one null
                        // fails the whole load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadata = new EmojiMetadata(typeface, MetadataParser.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        // The callback is read again under the lock rather than reused from the
                        // first check, and a null one means the loaded metadata is dropped.
                        LoadCallback loadCallback = loader.loaderCallback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(emojiMetadata);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th4) {
                    // Any Throwable from fetching, building, mapping or parsing, including the
                    // result-code exception, goes to onFailed; cleanUp runs on both paths.
                    synchronized (loader.lock) {
                        LoadCallback loadCallback2 = loader.loaderCallback;
                        if (loadCallback2 != null) {
                            loadCallback2.onFailed(th4);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 2:
                ((androidx.camera.camera2.internal.e_2) this.target).a();
                return;
            case 3:
                ((androidx.camera.camera2.internal.f_2) this.target).a();
                return;
            case 4:
                ((PendingFuture) this.target).cancel(true);
                return;
            case 5:
                ((PipelineStep) this.target).advance();
                return;
            case 6:
                ((CallbackTask) this.target).releaseStream();
                return;
            case 7:
                // Android priorities are lower for more urgent work, so -16 raises the thread
                // running this task before the wrapped Runnable runs.
                Process.setThreadPriority(-16);
                ((Runnable) this.target).run();
                return;
            case 8:
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.target;
                List list = DualWeeklyPurchaseActivity.WEEKLY_PRODUCT_IDS;
                // Only while offers have not been shown does kind 8 mark billing ready, set
                // purchaseState to false and refresh the plan UI; otherwise it does nothing.
                if (!dualWeeklyPurchaseActivity.offersShown) {
                    dualWeeklyPurchaseActivity.billingReady = true;
                    dualWeeklyPurchaseActivity.purchaseState.setValue(Boolean.FALSE);
                    dualWeeklyPurchaseActivity.refreshPlanUi();
                    return;
                }
                return;
            case 9:
                DownloadService downloadService = (DownloadService) this.target;
                int serviceState = DownloadService.serviceState;
                // Shows a short toast with the link_is_available text from the service's
                // resources.
                Toast.makeText(downloadService.getApplicationContext(), downloadService.getString(R.string.link_is_available), Toast.LENGTH_SHORT).show();
                return;
            case 10:
                DownloadService downloadService2 = (DownloadService) ((EventReceiver) this.target).target;
                ContentHolder listHolder = downloadService2.listHolder;
                ArrayList arrayList = downloadService2.downloadItems;
                listHolder.getClass();
                // The array is sized to the list, so toArray fills this same array, which
                // listHolder already holds before refresh reads it.
                DownloadItem[] downloadItems = new DownloadItem[arrayList.size()];
                listHolder.contents = downloadItems;
                arrayList.toArray(downloadItems);
                listHolder.refresh();
                return;
            case 11:
                PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) this.target;
                i0_2 photoAlbumAdapter = photoAlbumActivity.photoAlbumAdapter;
                // Each lateinit field is checked before use; an unset one is passed by name to
                // throwUninitialized.
                if (photoAlbumAdapter == null) {
                    LateinitChecks.throwUninitialized("photoAlbumAdapter");
                    throw null;
                }
                photoAlbumAdapter.notifyDataSetChanged();
                PhotoAlbumItem photoAlbumItem = photoAlbumActivity.downloadAlbum;
                if (photoAlbumItem == null) {
                    LateinitChecks.throwUninitialized("downloadAlbum");
                    throw null;
                }
                // The empty state shows only when the download album, the default album and items
                // are all empty; e.g. sizes 0, 0 and 0 give true, while a download album of size 3
                // gives false. Selection is reset either way.
                if (photoAlbumItem.getAlbumSize() == 0) {
                    PhotoAlbumItem photoAlbumItem2 = photoAlbumActivity.defaultAlbum;
                    if (photoAlbumItem2 == null) {
                        LateinitChecks.throwUninitialized("defaultAlbum");
                        throw null;
                    } else if (photoAlbumItem2.getAlbumSize() == 0 && photoAlbumActivity.items.size() == 0) {
                        z = true;
                        photoAlbumActivity.updateEmptyState(z);
                        photoAlbumActivity.resetSelection();
                        return;
                    }
                }
                z = false;
                photoAlbumActivity.updateEmptyState(z);
                photoAlbumActivity.resetSelection();
                return;
            case 12:
                ((ReleasableOutput) this.target).close();
                return;
            case 13:
                OutputEdge outputEdge = (OutputEdge) this.target;
                // closed is set before checkClose, so the check already sees this edge as closed.
                outputEdge.closed = true;
                outputEdge.checkClose();
                return;
            case 14:
                ((DeferredTask) this.target).trigger();
                return;
            case 15:
                ((StateTask) this.target).dispatch();
                return;
            case 16:
                // Kind 16 resets every ProcessorOutput in the holder's output map; a null map
                // leaves nothing to do.
                AbstractMap outputs = (SurfaceProcessorNode$Out) ((ContentHolder) this.target).contents;
                if (outputs != null) {
                    for (ProcessorOutput output : (Collection<ProcessorOutput>) outputs.values()) {
                        output.reset();
                    }
                    return;
                }
                return;
            case 17:
                StoreInitializer storeInitializer = (StoreInitializer) this.target;
                storeInitializer.getClass();
                ((GuardedStore) storeInitializer.guard).runGuarded(new GuardedTask(13, storeInitializer));
                return;
            case 18:
                DualOutputEdge dualOutputEdge = (DualOutputEdge) this.target;
                // Same as kind 13 for a DualOutputEdge: mark closed, then let checkClose act on
                // it.
                dualOutputEdge.closed = true;
                dualOutputEdge.checkClose();
                return;
            case 19:
                // Same reset as kind 16, for the dual-output map held in field e of the target.
                AbstractMap dualOutputs = (DualSurfaceProcessorNode$Out) ((k2) this.target).e;
                if (dualOutputs != null) {
                    for (ProcessorOutput output : (Collection<ProcessorOutput>) dualOutputs.values()) {
                        output.reset();
                    }
                    return;
                }
                return;
            case 20:
                ((RequestCounter) this.target).count++;
                return;
            case 21:
                androidx.fragment.app.c_2 callbackTask = (androidx.fragment.app.c_2) this.target;
                // If the callback throws, endSection still runs, and an error from it is attached
                // to the callback's exception as suppressed before that exception is rethrown.
                ScopedTrace.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    callbackTask.run();
                } catch (Throwable th5) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                Trace.endSection();
                return;
            case 22:
                RequestMetrics requestMetrics = (RequestMetrics) this.target;
                requestMetrics.getClass();
                // A RuntimeException while building or logging the traffic info is logged at info
                // level and does not propagate to the caller.
                try {
                    NetworkRequest networkRequest = requestMetrics.request;
                    networkRequest.trafficLogger.logTrafficInfo(networkRequest.requestInfo, requestMetrics.buildTrafficInfo());
                    return;
                } catch (RuntimeException e) {
                    String message = "Error while trying to log CronetTrafficInfo: ";
                    Log.i("p0", message, e);
                    return;
                }
            case 23:
                drainQueue();
                return;
            case 24:
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) this.target;
                i0_2 videoAlbumAdapter = videoAlbumActivity.videoAlbumAdapter;
                if (videoAlbumAdapter == null) {
                    LateinitChecks.throwUninitialized("videoAlbumAdapter");
                    throw null;
                }
                // Same lateinit check as the photo album; the list is redrawn before the empty
                // state is updated and selection mode is left.
                videoAlbumAdapter.notifyDataSetChanged();
                videoAlbumActivity.updateEmptyState();
                videoAlbumActivity.exitSelectMode();
                return;
            case 25:
                StateSettler stateSettler = (StateSettler) this.target;
                stateSettler.isPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) stateSettler.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper still reports settling, the settler continues toward
                // targetState; otherwise, if sideSheetBehavior.h equals 2, s is called with
                // targetState. isPosted was cleared first so this settler counts as no longer
                // posted.
                if (dragHelper != null && dragHelper.settle()) {
                    stateSettler.continueSettling(stateSettler.targetState);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(stateSettler.targetState);
                }
                return;
            case 26:
                Uri uri = WebViewCompat.a;
                StartUpOutcome startUpOutcome = new StartUpOutcome(29);
                ((WebViewCompat.WebViewStartUpCallback) this.target).onSuccess(startUpOutcome);
                return;
            case 27:
                ((DialogCallback) this.target).invoke();
                return;
            case 28:
                ((MyBannerView) this.target).setVisibility(View.GONE);
                return;
            default:
                ((MyCollapsibleBannerView) this.target).setVisibility(View.GONE);
                return;
        }
    }
}
