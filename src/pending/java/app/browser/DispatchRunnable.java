/*
 * Carries one of two jobs, fixed by the constructor used. Kind 0 forwards the int, message and
 * Throwable to d on encoderImpl. Kind 1 delivers a DeliveryContext: after a guarded step on the
 * event store it uploads if a network is connected, or otherwise runs a guarded
 * CaptureResultMapper with the same attempt count; a SynchronizationException reschedules it, and
 * the given runnable runs on every exit.
 */
package app.browser;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.lock.callback.CaptureResultMapper;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import persistence.EventStore;
import persistence.GuardedStore;

import scheduling.EventUploader;
import scheduling.WorkScheduler;

import sync.SyncGuard;

import tasks.GuardedTask;

import transport.DeliveryContext;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object message;
    public final Object callback;
    /**
     * For kind 1 the attempt count passed to upload and raised by one when rescheduling; for kind
     * 0 the int handed to d.
     */
    public final int retryCount;

    public DispatchRunnable(androidx.camera.video.internal.encoder.f_2 encoderImpl, int i, String str, Throwable th) {
        this.kind = 0;
        this.owner = encoderImpl;
        this.message = str;
        this.retryCount = i;
        this.callback = th;
    }

    public DispatchRunnable(EventUploader eventUploader, DeliveryContext deliveryContext, int i, Runnable runnable) {
        this.kind = 1;
        this.owner = eventUploader;
        this.message = deliveryContext;
        this.retryCount = i;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.camera.video.internal.encoder.f_2) this.owner).d(
                        this.retryCount, (String) this.message, (Throwable) this.callback);
                return;
            default:
                EventUploader popupmanager = (EventUploader) this.owner;
                DeliveryContext deliveryContext = (DeliveryContext) this.message;
                int i = this.retryCount;
                Runnable runnable = (Runnable) this.callback;
                SyncGuard guard = popupmanager.guard;
                try {
                    EventStore eventStore = popupmanager.eventStore;
                    // Fails with NullPointerException if the uploader has no event store, before
                    // anything runs under the guard.
                    Objects.requireNonNull(eventStore);
                    ((GuardedStore) guard).runGuarded(new GuardedTask(11, eventStore));
                    NetworkInfo activeNetworkInfo =
                            ((ConnectivityManager) popupmanager.context.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                    // A null NetworkInfo means no active network and is handled like a
                    // disconnected one.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        ((GuardedStore) guard).runGuarded(new CaptureResultMapper(i, popupmanager, deliveryContext));
                    } else {
                        popupmanager.upload(deliveryContext, i);
                    }
                    return;
                } catch (SynchronizationException e) {
                    WorkScheduler workScheduler = popupmanager.workScheduler;
                    // Example: a SynchronizationException on attempt 2 schedules the same
                    // DeliveryContext again as attempt 3.
                    workScheduler.schedule(deliveryContext, i + 1, false);
                    return;
                } finally {
                    // The completion runnable runs after upload, offline handling and rescheduling
                    // alike, and also before any other exception propagates.
                    runnable.run();
                }
        }
    }
}
