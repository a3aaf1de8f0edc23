/*
 * Runs one of many small deferred callbacks, chosen by action, over a target and an argument that
 * each case casts to its own types. Several cases post further TaskRunner instances to an
 * executor. Capture cases 7 and 9 post actions 12 and 11 to the capture callbacks' executor, and
 * action 20 posts 21 to the encoder's executor. The cases cover theme download completion,
 * observer notification, disposal, report upload, image capture results, encoder callbacks,
 * surface termination and work cancellation. Any action without a case of its own cancels work by
 * id.
 */
package app.lock.callback;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.k2;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.f_2;
import androidx.fragment.app.g1_2;
import androidx.lifecycle.f0_2;

import app.adapter.MultiTypeAdapter;
import app.browser.DispatchHolder;
import app.browser.EncodedData;
import app.browser.EncoderBufferProvider;
import app.browser.EncoderCallback;
import app.browser.EncoderTask;
import app.browser.InputBuffer;
import app.browser.MediaCodecCallback;
import app.camera.gallery.ScanCompletedListener;
import app.cameraimpl.FixedObservable;
import app.cameraimpl.ObserverWrapper;
import app.cameraimpl.StateObserver;
import app.cameraimpl.StateResult;
import app.cameraimpl.TrackedSurface;
import app.cameraimpl.ValueObserver;
import app.capture.CameraLog;
import app.capture.CaptureValue;
import app.capture.CapturedImage;
import app.capture.Disposer;
import app.capture.SaveResult;
import app.capture.SurfaceOrder;
import app.capture.SurfaceRequestHandler;
import app.checks.Checks;
import app.executor.TaskExecutors;
import app.files.FileNames;
import app.imagecapture.CaptureCallbackRelay;
import app.imagecapture.CaptureCallbacks;
import app.imagecapture.CaptureQueue;
import app.imagecapture.CaptureResultTask;
import app.imagecapture.PendingCapture;
import app.observed.ObservedValue;
import app.report.ReportSender;
import app.transport.TransportContext;
import app.transport.TransportRuntime;
import app.viewfinder.ViewFinder;
import app.work.TaskRunnable;
import app.work.WorkCancellation;
import com.elrelin.caculator.lock.model.ImageModel;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.measurement.q4_2;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class TaskRunner implements Runnable {

    /**
     * Selects the case in run(); each value from 0 to 28 has its own case, and any other value
     * falls through to work cancellation.
     */
    public final int action;
    /**
     * Typed as Object; each case casts them, so a mismatched pair throws ClassCastException when
     * run() executes, not at construction.
     */
    public final Object target;
    public final Object argument;

    public TaskRunner(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0:
                q4_2 downloadCallback = (q4_2) target;
                int flag = UnlockThemeActivity.NO_FLAG;
                UnlockThemeActivity unlockThemeActivity = (UnlockThemeActivity) downloadCallback.c;
                unlockThemeActivity.hideDownloadProgress();
                MultiTypeAdapter multiTypeAdapter = unlockThemeActivity.themeAdapter;
                // The selection is cleared before the downloaded theme is marked, and the adapter
                // is notified once after both changes.
                multiTypeAdapter.clearSelection();
                ((View) unlockThemeActivity.binding.applyButton).setVisibility(View.VISIBLE);
                ((TextView) unlockThemeActivity.binding.applyLabel).setVisibility(View.VISIBLE);
                Theme theme = (Theme) argument;
                theme.setSelected(true);
                theme.setDownloaded(true);
                multiTypeAdapter.notifyDataSetChanged();
                return;
            // getClass() acts as a null check: a null target throws NullPointerException before
            // the observer is called.
            case 1:
                ((ObservedValue) target).getClass();
                ((ValueObserver) argument).onValue((ObservedValue) target);
                return;
            // The first disposer must be non-null, while a null second disposer is allowed and
            // simply skipped.
            case 2:
                ((Disposer) target).dispose();
                Disposer secondDisposer = (Disposer) argument;
                if (secondDisposer != null) {
                    secondDisposer.dispose();
                    return;
                }
                return;
            case 3:
                ((CaptureValue) target).getClass();
                ((ValueObserver) argument).onValue((CaptureValue) target);
                return;
            case 4:
                ((SurfaceRequestHandler) target).onRequest((SurfaceOrder) argument);
                return;
            case 5:
                ReportSender reportSender = (ReportSender) target;
                reportSender.getClass();
                try {
                    k2 transportHolder = reportSender.transport;
                    // The upload is requested at the highest priority; an Exception from it is
                    // swallowed, so execution still reaches countDown and releases a thread
                    // waiting on the latch.
                    TransportContext transportContext = ((TransportContext) transportHolder.b).withPriority(Priority.HIGHEST);
                    TransportRuntime.getInstance().uploader.upload(transportContext, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) argument).countDown();
                return;
            case 6:
                PendingCapture pendingCapture = ((CaptureCallbackRelay) target).request;
                // Cases 6, 7 and 9 share one pattern: check the thread, return early if the
                // capture was aborted, require that the capture signal's future is done, mark the
                // capture complete, then post the result to the callbacks' own executor. Here an
                // aborted capture still closes the image, since nothing else will receive it.
                Checks.checkMainThread();
                boolean aborted = pendingCapture.aborted;
                CapturedImage capturedImage = (CapturedImage) argument;
                if (aborted) {
                    capturedImage.close();
                    return;
                }
                // The capture signal's future must already be done, which orders the
                // image-captured signal before this final result; otherwise checkState fails with
                // the given message.
                Checks.checkState("onImageCaptured() must be called before onFinalResult()", pendingCapture.captureSignal.future.isDone());
                pendingCapture.markComplete();
                CaptureCallbacks imageCallbacks = pendingCapture.callbacks;
                imageCallbacks.executor.execute(new CaptureResultTask(imageCallbacks, capturedImage, 1));
                return;
            case 7:
                PendingCapture savedCapture = ((CaptureCallbackRelay) target).request;
                Checks.checkMainThread();
                if (savedCapture.aborted) {
                    return;
                }
                Checks.checkState("onImageCaptured() must be called before onFinalResult()", savedCapture.captureSignal.future.isDone());
                savedCapture.markComplete();
                CaptureCallbacks savedCallbacks = savedCapture.callbacks;
                // The saved-file result is posted as action 12, which records the file in the
                // camera fragment on that executor.
                savedCallbacks.executor.execute(new TaskRunner(12, savedCallbacks, (SaveResult) argument));
                return;
            case 8:
                PendingCapture bitmapCapture = ((CaptureCallbackRelay) target).request;
                Checks.checkMainThread();
                if (bitmapCapture.aborted) {
                    return;
                }
                CaptureCallbacks bitmapCallbacks = bitmapCapture.callbacks;
                // A bitmap result is only forwarded: unlike the other capture cases, it neither
                // checks the capture signal nor marks the capture complete.
                bitmapCallbacks.executor.execute(new CaptureResultTask(bitmapCallbacks, (Bitmap) argument, 2));
                return;
            case 9:
                PendingCapture failedCapture = ((CaptureCallbackRelay) target).request;
                Checks.checkMainThread();
                if (failedCapture.aborted) {
                    return;
                }
                Checks.checkState("onImageCaptured() must be called before onFinalResult()", failedCapture.captureSignal.future.isDone());
                failedCapture.markComplete();
                ImageCaptureException imageCaptureException = (ImageCaptureException) argument;
                Checks.checkMainThread();
                CaptureCallbacks failedCallbacks = failedCapture.callbacks;
                // The exception is posted as action 11, which only logs it.
                failedCallbacks.executor.execute(new TaskRunner(11, failedCallbacks, imageCaptureException));
                return;
            // Removes the finished capture from the queue's pending collection; removing one that
            // is absent leaves the collection unchanged.
            case 10:
                ((CaptureQueue) target).pending.remove((PendingCapture) argument);
                return;
            case 11:
                CaptureCallbacks errorCallbacks = (CaptureCallbacks) target;
                // A saved callback must be set; without one this throws IllegalStateException
                // instead of logging.
                if (errorCallbacks.savedCallback != null) {
                    ImageCaptureException captureError = (ImageCaptureException) argument;
                    StringBuilder failureMessage = new StringBuilder("Photo capture failed: ");
                    failureMessage.append(captureError.getMessage());
                    Log.e("CameraXBasic", failureMessage.toString(), captureError);
                    return;
                }
                throw new IllegalStateException("One and only one callback is allowed.");
            case 12:
                CaptureCallbacks resultCallbacks = (CaptureCallbacks) target;
                DispatchHolder dispatchHolder = resultCallbacks.savedCallback;
                // The saved callback and the result must both be non-null; requireNonNull throws
                // NullPointerException otherwise.
                Objects.requireNonNull(dispatchHolder);
                SaveResult saveResult = (SaveResult) argument;
                Objects.requireNonNull(saveResult);
                File file = (File) dispatchHolder.primary;
                Uri uri = saveResult.savedUri;
                // When the result carries no saved URI, a file URI of the holder's file is used,
                // so the thumbnail and scan below still have a URI.
                if (uri == null) {
                    uri = Uri.fromFile(file);
                }
                uri.toString();
                CameraFragment cameraFragment = (CameraFragment) dispatchHolder.secondary;
                cameraFragment.savedFilePaths.add(file.getAbsolutePath());
                // The MIME type comes from the extension of the URI's file; an unknown extension
                // yields null, which is passed on unchanged to ImageModel and to the scanner.
                String[] mimeTypes = {MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileNames.getExtension(ViewFinder.toFile(uri)))};
                String name = file.getName();
                String displayName = file.getName();
                String mimeType = mimeTypes[0];
                String absolutePath = file.getAbsolutePath();
                long fileLength = file.length();
                // The ImageModel gets id 0 and is handed, together with the fragment, to the IO
                // executor as TaskRunnable action 5.
                TaskExecutors.getInstance().ioExecutor.execute(new TaskRunnable(5, cameraFragment, new ImageModel(0L, name, displayName, mimeType, absolutePath, fileLength)));
                cameraFragment.isPhotoMode = true;
                cameraFragment.setGalleryThumbnail(uri);
                // The file is also handed to the media scanner with the MIME type found above.
                MediaScannerConnection.scanFile(cameraFragment.l(), new String[]{ViewFinder.toFile(uri).getAbsolutePath()}, mimeTypes, new ScanCompletedListener());
                return;
            case 13:
                ((f_2) target).m.remove((InputBuffer) argument);
                return;
            case 14:
                // requireNonNull rejects a null callback before it is wrapped in an EncoderTask
                // and passed to the target's execute method.
                MediaCodecCallback codecCallback = (MediaCodecCallback) argument;
                Objects.requireNonNull(codecCallback);
                ((androidx.camera.core.impl.utils.executor.b_2) target).execute(new EncoderTask(0, codecCallback));
                return;
            case 15:
                ((f_2) target).l.remove((androidx.concurrent.futures.b_2) argument);
                return;
            // Each map entry's key is the observer; the state is delivered to it directly on the
            // thread running this task.
            case 16:
                ((StateObserver) ((Map.Entry) target).getKey()).onNewData((BufferProvider.State) argument);
                return;
            case 17:
                ((StateObserver) target).onNewData((BufferProvider.State) argument);
                return;
            case 18:
                ((EncoderBufferProvider) target).observers.remove((StateObserver) argument);
                return;
            case 19:
                f_2 failingEncoder = ((MediaCodecCallback) target).encoder;
                // Codec errors are ignored when the ordinal of the encoder's t field is 0, 7 or 8.
                // Ordinals 1 to 6 pass code 1, the message and the exception to the encoder's b
                // method. Any other ordinal throws IllegalStateException.
                switch (failingEncoder.t.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        MediaCodec.CodecException codecException = (MediaCodec.CodecException) argument;
                        failingEncoder.b(1, codecException.getMessage(), codecException);
                        break;
                    default:
                        StringBuilder unknownState = new StringBuilder("Unknown state: ");
                        unknownState.append(failingEncoder.t);
                        throw new IllegalStateException(unknownState.toString());
                }
                return;
            case 20:
                MediaCodecCallback formatCallback = (MediaCodecCallback) target;
                MediaFormat mediaFormat = (MediaFormat) argument;
                // After a codec reset, a late format change is only logged as a warning and is not
                // forwarded.
                if (formatCallback.isReset) {
                    CameraLog.warn(formatCallback.encoder.a, "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                switch (formatCallback.encoder.t.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        EncoderCallback encoderCallback;
                        Executor executor;
                        // The callback and its executor are read together while holding the
                        // encoder's lock object and then used outside it, so the post happens
                        // without holding the lock.
                        synchronized (formatCallback.encoder.b) {
                            f_2 encoder = formatCallback.encoder;
                            encoderCallback = encoder.r;
                            executor = encoder.s;
                        }
                        // If the executor rejects the task, the error is logged and the format
                        // change is dropped.
                        try {
                            executor.execute(new TaskRunner(21, encoderCallback, mediaFormat));
                            return;
                        } catch (RejectedExecutionException e) {
                            CameraLog.error(formatCallback.encoder.a, "Unable to post to the supplied executor.", e);
                            return;
                        }
                    default:
                        StringBuilder unknownFormatState = new StringBuilder("Unknown state: ");
                        unknownFormatState.append(formatCallback.encoder.t);
                        throw new IllegalStateException(unknownFormatState.toString());
                }
                return;
            case 21:
                MediaFormat outputFormat = (MediaFormat) argument;
                ((EncoderCallback) target).onOutputConfigUpdate(new g1_2(19, outputFormat));
                return;
            case 22:
                EncodedData encodedData = (EncodedData) argument;
                ((EncoderCallback) target).onEncodedData(encodedData);
                return;
            case 23:
                ((androidx.camera.video.j_2) target).a((Surface) argument);
                return;
            case 24:
                StateObserver stateObserver = (StateObserver) argument;
                FixedObservable fixedObservable = (FixedObservable) target;
                fixedObservable.getClass();
                try {
                    // Delivers the observable's fixed value on the thread running this task;
                    // exceptions other than the two checked below propagate out of run().
                    stateObserver.onNewData(fixedObservable.valueFuture.value);
                    return;
                } catch (Exception e) {
                    // only failures of reading the value go to the observer
                    if (e instanceof ExecutionException || e instanceof InterruptedException) {
                        stateObserver.onError(e);
                        return;
                    }
                    throw e;
                }
            case 25:
                TrackedSurface trackedSurface = (TrackedSurface) target;
                String stackTrace = (String) argument;
                trackedSurface.getClass();
                try {
                    // Blocks until the surface's termination future completes; on success the
                    // shared active count drops by one and is logged with the total count.
                    trackedSurface.terminationFuture.get();
                    int activeCount = TrackedSurface.ACTIVE_COUNT.decrementAndGet();
                    trackedSurface.logCounts(activeCount, TrackedSurface.TOTAL_COUNT.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    // Any failure of that future logs the creation stack trace passed as argument
                    // and is rethrown as IllegalArgumentException, with the closed flag and use
                    // count read under the surface lock.
                    CameraLog.error("DeferrableSurface", "Unexpected surface termination for " + trackedSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (trackedSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", trackedSurface, trackedSurface.closed, Integer.valueOf(trackedSurface.useCount)), e);
                    }
                }
            case 26:
                ((f0_2) ((DispatchHolder) target).primary).i((ObserverWrapper) argument);
                return;
            case 27:
                // A null result takes the else branch, which hands an IllegalStateException to the
                // completer; otherwise the result's camera state is handed over.
                StateResult stateResult = (StateResult) ((f0_2) ((DispatchHolder) target).primary).d();
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) argument;
                if (stateResult != null) {
                    completer.b(stateResult.state);
                    return;
                } else {
                    completer.d(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                }
            case 28:
                ObserverWrapper observerWrapper = (ObserverWrapper) target;
                // The state change reaches the wrapped observer only while the wrapper is active;
                // an inactive wrapper drops it.
                if (observerWrapper.active.get()) {
                    StateResult latestResult = (StateResult) argument;
                    latestResult.getClass();
                    CameraInternal.State cameraState = latestResult.state;
                    observerWrapper.observer.onStateChanged(cameraState);
                    return;
                }
                return;
            default:
                // The UUID argument is converted to its string form, which is the id that
                // cancelWorkById takes.
                String workId = ((UUID) argument).toString();
                WorkCancellation.cancelWorkById((androidx.work.impl.b_2) target, workId);
                return;
        }
    }
}
