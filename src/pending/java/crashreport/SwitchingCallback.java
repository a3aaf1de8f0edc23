/*
 * Bundles several callback interfaces into one class. The kind code given at construction picks
 * the behaviour, and each kind casts the single target object to the type it needs, so a
 * mismatched pair fails with ClassCastException on first use. attachCompleter drives camera steps
 * and returns a label string; onImageAvailable either feeds an image writer or a ZslControl ring
 * buffer; apply and then chain futures and tasks. register, handleTouch, create and andThen ignore
 * kind and act on crash-report listeners, a drag handle, an SQLite open helper and a stored
 * config.
 */
package crashreport;

import android.content.Context;
import android.media.Image;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.z3_2;
import androidx.camera.camera2.internal.m_2;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import image.CameraLog;
import image.ImageProxy;

import app.task2.SuccessContinuation;
import app.task2.Task;
import app.task2.Task2;

import imaging.CameraRequestQueue;
import imaging.ImageCallback;
import imaging.ImageReaderProxy;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import transform.CaptureTimeout;
import transform.EmptyResult;

import async.TaskCallback;
import async.Deferred;

import jobs.FaviconSaveTask;

import accessibility.AccessibilityHandler;

import functions.ActionCallback;

import camera.AeState;
import camera.CameraSessionState;
import camera.CameraSession;
import camera.PostCapture;
import camera.StillCaptureCallback;
import camera.AePrecapture;
import camera.Waiter3A;
import camera.ZslControl;

import app.callbacks.Preconditions;

import conditions.ResultCondition;

import writer.ImageWriterHolder;

import reports.ReportSettings;
import reports.ReportEvent;
import reports.ReportResult;
import reports.ReportConfig;
import reportfiles.ReportFile;
import reportfiles.ReportFileLoader;
import holders.ReportHolder;
import remote.ReportProvider;
import listeners.ReportListener;
import bindings.DialogLanguagePickerBinding;

import database.OpenHelper;
import database.OpenHelperCallback;
import framework.SupportSqliteOpenHelper;
import utils.KeyboardUtils;

import concurrent.ListenableResult;

import lang.Intrinsics;

import handlers.ReportCallback;
import handlers.ReportCallbackTarget;

public final class SwitchingCallback implements ReportCallback, ImageCallback, TaskCallback, transform.Transformer, app.task2.Continuation, database.OpenHelperFactory, AccessibilityHandler, SuccessContinuation {

    // Selects which of the merged callbacks this instance performs on its target.
    public final int kind;
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * aePrecapture is not stored. Only the request queue is kept, and kind 7 sends attachCompleter
     * to still-capture submission.
     */
    public SwitchingCallback(AePrecapture aePrecapture, CameraRequestQueue cameraRequestQueue) {
        this.kind = 7;
        this.target = cameraRequestQueue;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        // Each branch arranges how the completer is finished and returns a label naming the
        // operation. Kinds without a case, including 0, treat target as a CameraSession.
        switch (this.kind) {
            case 3:
                {
                    CameraSessionState sessionState = (CameraSessionState) this.target;
                    sessionState.getClass();
                    FaviconSaveTask task = new FaviconSaveTask(16, sessionState, completer);
                    // The completer travels with a task run on the session state's own executor;
                    // it is not completed here.
                    sessionState.executor.execute(task);
                    return "updateSessionConfigAsync";
                }
            case 5:
                {
                    AeState aeState = (AeState) this.target;
                    aeState.control.focusMeteringControl.triggerAePrecapture(completer);
                    // Sets the captured-state flag right after the trigger request, so later steps
                    // can see that precapture was started.
                    aeState.captureState.aePrecaptureTriggered = true;
                    return "AePreCapture";
                }
            case 6:
                {
                    ((PostCapture) this.target).control.captureControl.onPostCapture();
                    // Post-capture work here is a plain synchronous call, so the completer is
                    // finished with null at once.
                    completer.b(null);
                    return "invokePostCaptureFuture";
                }
            case 7:
                {
                    // Completion depends on the StillCaptureCallback wrapping the completer once
                    // the queue processes it.
                    StillCaptureCallback callback = new StillCaptureCallback(completer, 0);
                    ((CameraRequestQueue) this.target).submit(callback);
                    return "submitStillCapture";
                }
            case 9:
                ((Waiter3A) this.target).completer = completer;
                return "waitFor3AResult";
            case 10:
                {
                    m_2 session = (m_2) this.target;
                    // Holding the session's lock on field a, the check fails unless no release
                    // completer is set yet, so at most one can be stored at a time.
                    synchronized (session.a) {
                        Preconditions.checkState("Release completer expected to be null", session.k_2 == null);
                        session.k_2 = completer;
                        return "Release[session=" + session + "]";
                    }
                }
            default:
                {
                    CameraSession cameraSession = (CameraSession) this.target;
                    cameraSession.getClass();
                    FaviconSaveTask task = new FaviconSaveTask(24, cameraSession, completer);
                    cameraSession.executor.execute(task);
                    return "triggerAePrecapture";
                }
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Kind 1 copies frames into an image writer; every other kind feeds a ZslControl.
        switch (this.kind) {
            case 1:
                {
                    ImageWriterHolder writerHolder = (ImageWriterHolder) this.target;
                    Object lock = writerHolder.lock;
                    synchronized (lock) {
                        // Frames are taken only while the holder is open; once it is closed,
                        // available images stay in the reader.
                        if (!writerHolder.closed) {
                            ImageProxy imageProxy = imageReaderProxy.acquireNextImage();
                            if (imageProxy != null) {
                                Image image = imageProxy.getImage();
                                if (image != null) {
                                    if (writerHolder.overrideTimestamp) {
                                        long timestamp = writerHolder.timestamp;
                                        // A stored timestamp of -1 is treated as unset, so the
                                        // image keeps its own timestamp.
                                        if (timestamp != -1L) {
                                            image.setTimestamp(timestamp);
                                        }
                                    }
                                    writerHolder.imageWriter.queueInputImage(image);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    ZslControl zslControl = (ZslControl) this.target;
                    zslControl.getClass();
                    try {
                        // Takes the latest image and queues it in the ring buffer; a null result
                        // adds nothing.
                        ImageProxy imageProxy = imageReaderProxy.acquireLatestImage();
                        if (imageProxy != null) {
                            zslControl.imageRingBuffer.enqueue(imageProxy);
                        }
                    } catch (IllegalStateException e) {
                        CameraLog.warn("ZslControlImpl",
                                "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    return;
                }
        }
    }

    @Override
    public ListenableResult apply(Object obj) {
        // Kind 8 maps a Boolean to a future. Only TRUE starts a 3A wait, and FALSE or null yields
        // EmptyResult.EMPTY. Other kinds delegate to an ActionCallback target.
        switch (this.kind) {
            case 8:
                {
                    Boolean value = (Boolean) obj;
                    AePrecapture aePrecapture = (AePrecapture) this.target;
                    aePrecapture.getClass();
                    ListenableResult result;
                    if (Boolean.TRUE.equals(value)) {
                        long timeoutNanos = aePrecapture.timeoutNanos;
                        ResultCondition condition = new ResultCondition(22);
                        // The nanosecond timeout is converted to milliseconds for CaptureTimeout;
                        // 1,500,000,000 ns becomes 1500 ms, and sub-millisecond remainders are
                        // dropped.
                        long toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
                        Waiter3A waiter = new Waiter3A(condition);
                        CameraSessionState sessionState = aePrecapture.sessionState;
                        // The waiter is registered as a capture-result listener, then a task over
                        // the session state and waiter is attached to the waiter's deferred
                        // future, to run on the session executor when that future completes.
                        sessionState.addCaptureResultListener(waiter);
                        FaviconSaveTask task = new FaviconSaveTask(23, sessionState, waiter);
                        Deferred deferred = waiter.result;
                        deferred.future.addListener(task, sessionState.executor);
                        // The caller gets the waiter's deferred wrapped in a timeout that runs on
                        // aePrecapture's own executor.
                        result = KeyboardUtils.getFuture(new CaptureTimeout(deferred, aePrecapture.executor, toMillis, 1));
                    } else {
                        result = EmptyResult.EMPTY;
                    }
                    return result;
                }
            default:
                {
                    // Fails on a null target, then returns whatever the callback yields, cast to
                    // ListenableResult.
                    ActionCallback callback = (ActionCallback) this.target;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    return (ListenableResult) callback.invoke(obj);
                }
        }
    }

    @Override
    public boolean handleTouch(View view) {
        int m = BottomSheetDragHandleView.m;
        // kind is ignored, and the touch result is whatever the drag-handle view's a() returns.
        return ((BottomSheetDragHandleView) this.target).a();
    }

    @Override
    public void register(ReportCallbackTarget provider) {
        // Adds the target batcher to the registry's listener set, then loads settings. A
        // ReportListener holding the registry, the load task and the batcher is attached to that
        // task on the registry's executor.
        DialogLanguagePickerBinding registry = ((ReportHolder) (ReportProvider) provider.get()).getComponent().registry;
        Set listeners = (Set) registry.listeners;
        EventBatcher batcher = (EventBatcher) this.target;
        listeners.add(batcher);
        Task task = ((ReportSettings) registry.settings).load();
        ReportListener listener = new ReportListener(0, registry, task, batcher);
        task.addListener((Executor) registry.executor, listener);
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 14:
                // Returns TRUE once the task succeeded, even if deleting the report file fails,
                // which only logs a warning. A failed task logs its exception and returns FALSE.
                z3_2 owner = (z3_2) this.target;
                owner.getClass();
                if (task.isSuccessful()) {
                    ReportFile reportFile = (ReportFile) task.getResult();
                    String id = reportFile.id;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = reportFile.file;
                    if (file.delete()) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    return Boolean.valueOf(true);
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.valueOf(false);
            case 15:
                ((CountDownLatch) this.target).countDown();
                return null;
            case 18:
                // Continues with the task produced by the target loader's call.
                return (Task) ((ReportFileLoader) this.target).call();
            case 19:
                ((Runnable) this.target).run();
                // Runs the action synchronously, then continues with KeyboardUtils.forResult of
                // null.
                return KeyboardUtils.forResult(null);
            default:
                // Other kinds return the target task's result and ignore the task passed in.
                return (ReportResult) ((Task2) this.target).getResult();
        }
    }

    @Override
    public OpenHelper create(com.google.android.material.internal.a_2 openHelperConfiguration) {
        Context context = (Context) this.target;
        OpenHelperCallback callback = (OpenHelperCallback) openHelperConfiguration.e;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = (String) openHelperConfiguration.d;
        // A null or empty database name is rejected with IllegalArgumentException before any
        // helper is built; the helper uses the target as its Context.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new SupportSqliteOpenHelper(context, str, callback, true, true);
    }

    @Override
    public Task andThen(Object reportEvent) {
        ReportEvent event = (ReportEvent) reportEvent;
        // The event is ignored; the result is KeyboardUtils.forResult of the stored ReportConfig.
        return KeyboardUtils.forResult((ReportConfig) this.target);
    }
}
