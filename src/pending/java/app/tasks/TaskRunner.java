/*
 * Bundles many unrelated background jobs into one Runnable: run() switches on the fixed kind and
 * casts the three untyped slots target, arg and payload back to whatever that branch expects. A
 * runner must therefore be built with objects that match its kind, or run() fails with a
 * ClassCastException. The branches cover a measurement upload queue and event pipeline, calls to a
 * remote measurement service, billing and consent-form dispatch, asset-pack status reporting, and
 * posting results to handlers. Kinds 16 to 18 and 20 hand off to private helpers for crash-report
 * backoff, split copying and verification, split install intents, and a same-thread guard. Kind 21
 * and every unlisted kind share the default branch, which starts a view animation.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.billing.BillingCallbacks;
import billingflow.BillingRequest;
import callbacks.ResultPoster;
import calls.BackgroundCall;
import checks.Checks;
import consentforms.ConsentFormFactory;
import consentui.ConsentFormLoader;
import copying.SplitCopyJob;
import downloads.DownloadInfo;
import app.dynamite.DynamiteUtils;
import ees.EventState;
import emulation.SplitEmulator;
import app.handler.ActionHandler;
import app.browser.listeners.MultiTaskHandler;
import localinstall.InstallTask;
import localinstall.LocalSplitInstaller;
import reporting.ReportQueue;
import reports.CrashReport;
import splits.InstallListener;
import splits.SessionState;
import ads.util.ColorMath;
import verification.SplitVerifier;
import views.AnimationListener;
import views.ViewSupport;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.consent_sdk.p6_2;
import com.google.android.gms.internal.consent_sdk.q5_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzbl;
import com.google.android.gms.measurement.internal.zzjj$zza;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzpm;
import com.google.android.play.core.common.LocalTestingException;
import com.google.android.ump.ConsentInformation$PrivacyOptionsRequirementStatus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.InlineExecutionProhibitedException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target}, {@code arg} and {@code payload}
 * hold the objects that work needs.
 */
@SuppressWarnings("all")
public final class TaskRunner implements Runnable {
    /**
     * Set once at construction and read only by run(); any value not matched by a case falls
     * through to the kind-21 animation branch.
     */
    public final int kind;
    /**
     * These slots are public and mutable; the kind-20 helper writes payload itself to report a
     * refused inline run.
     */
    public Object target, arg, payload;

    /**
     * Leaves all three slots null, so every branch that reads them needs the caller to assign the
     * public fields before run() is called.
     */
    public TaskRunner(int thread) {
        this.kind = thread;
    }

    public TaskRunner(int thread, Object task, Object task2, Object task3) {
        this.kind = thread;
        this.target = task;
        this.arg = task2;
        this.payload = task3;
    }

    /**
     * The arguments go into slots in a different order than their parameter order: the binder goes
     * to target, the app object to arg and the parcelable to payload, which is where the
     * measurement-service branches read them.
     */
    public TaskRunner(MeasurementServiceBinder binder, AbstractSafeParcelable parcelable, zzp app, int thread) {
        this.kind = thread;
        this.payload = parcelable;
        this.arg = app;
        this.target = binder;
    }

    /**
     * The client is stored in payload rather than target, matching the client-based branches,
     * which read the service client from payload.
     */
    public TaskRunner(ServiceClient client, zzp app, Object task, int thread) {
        this.kind = thread;
        this.arg = app;
        this.target = task;
        this.payload = client;
    }

    /**
     * The first argument goes to payload and the second and third go to target and arg; the
     * boolean is not stored.
     */
    public TaskRunner(Object task, Object task2, Object task3, int thread, boolean z) {
        this.kind = thread;
        this.target = task2;
        this.arg = task3;
        this.payload = task;
    }

    /**
     * Fixes kind 20 and stores the thread in arg, so the helper can compare it with the thread
     * that later calls run().
     */
    public TaskRunner(Thread currentThread, Runnable runnable) {
        this.kind = 20;
        this.target = runnable;
        this.arg = currentThread;
    }

    /**
     * Fixes kind 21; the listener parameter is not stored, so only the view, download info and
     * animator reach run().
     */
    public TaskRunner(View view, AnimationListener listener, DownloadInfo download,
                      ValueAnimator value) {
        this.kind = 21;
        this.target = view;
        this.arg = download;
        this.payload = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Handles a status report for one queued upload batch, read from the upload_queue
                // table of the measurement database.
                MeasurementServiceBinder task = (MeasurementServiceBinder) target;
                task.service.j0();
                String f = ((zzp) arg).f;
                Checks.checkNotEmpty(f);
                com.google.android.gms.measurement.internal.b_2 task2 = task.service;
                // The whole batch branch runs only when the UPLOAD_QUEUE flag is on; with the flag
                // off, run() returns without touching the database.
                if (task2.Y().isEnabled(null, ConfigFlags.UPLOAD_QUEUE)) {
                    ColorMath.checkNotNull(task2);
                    MeasurementDatabase database = task2.c;
                    com.google.android.gms.measurement.internal.b_2.q(database);
                    QueuedBatch batch;
                    // The payload's long field is the rowId key for the lookup below and for every
                    // later delete or update.
                    long j = ((zzae) payload).f;

                    // The database checks the flag again on its own config; if it is off there,
                    // batch stays null and the code below logs a warning and returns.
                    if (((MeasurementContext) database.owner).config.isEnabled(null, ConfigFlags.UPLOAD_QUEUE)) {
                        database.checkOnWorkerThread();
                        database.checkInitialized();
                        Cursor cursor = null;
                        try {
                            // The query is limited to one row, and the positional getters below
                            // depend on this exact column order: index 1 is app_id, index 2 is the
                            // blob, and so on up to index 8.
                            cursor = database.getWritableDatabase().query("upload_queue", new String[]{"rowId","app_id","measurement_batch","upload_uri","upload_headers","upload_type","retry_count","creation_timestamp","associated_row_id"}, "rowId=?", new String[]{String.valueOf(j)}, null, null, null, "1");
                            if (cursor.moveToFirst()) {
                                String app_id = cursor.getString(1);
                                Checks.checkNotEmpty(app_id);
                                byte[] rawBatch = cursor.getBlob(2);
                                String uploadUri = cursor.getString(3);
                                String headerString = cursor.getString(4);
                                int uploadType = cursor.getInt(5);
                                int retryCount = cursor.getInt(6);
                                long creationTimestamp = cursor.getLong(7);
                                long associated_row_id = cursor.getLong(8);
                                // The creation timestamp read above is not passed on; the batch is
                                // built from the other row values plus the requested rowId.
                                batch = database.readBatch(app_id, j, rawBatch, uploadUri, headerString, uploadType, retryCount, associated_row_id);
                            } else {
                                batch = null;
                            }
                        } catch (SQLiteException e) {
                            // A query failure is logged and then handled exactly like a missing
                            // row.
                            database.getLogger().error.logValues(j, "Error to querying MeasurementBatch from upload_queue. rowId", e);
                            batch = null;
                        } finally {
                            // The cursor is closed on every path, including when the query itself
                            // throws before assigning it.
                            if (cursor != null) cursor.close();
                        }
                    } else {
                        batch = null;
                    }

                    long j2 = ((zzae) payload).f;
                    // A missing batch changes neither the retry map nor the table; only a warning
                    // with appId and rowId is written.
                    if (batch == null) {
                        task2.b().warning.logValues(f, "Queued batch doesn't exist. appId, rowId", Long.valueOf(j2));
                        return;
                    }

                    HashMap hashMap = task2.E;
                    String batchUniqueId = batch.uniqueId;
                    // When the reported status equals 1, the retry entry is dropped, the queue row
                    // is deleted, and a linked row may be promoted. Any other status goes to the
                    // retry bookkeeping further down.
                    if (((zzae) payload).g == 1) {
                        if (hashMap.containsKey(batchUniqueId)) hashMap.remove(batchUniqueId);
                        MeasurementDatabase database2 = task2.c;
                        com.google.android.gms.measurement.internal.b_2.q(database2);
                        database2.deleteUpload(j2);
                        long relatedGt4BatchRowId = ((zzae) payload).h;
                        // A linked row id of zero or below means there is no linked row, so the
                        // work ends after the delete.
                        if (relatedGt4BatchRowId <= 0) return;
                        MeasurementDatabase database3 = task2.c;
                        com.google.android.gms.measurement.internal.b_2.q(database3);
                        MeasurementContext host = (MeasurementContext) database3.owner;
                        if (host.config.isEnabled(null, ConfigFlags.UPLOAD_QUEUE)) {
                            database3.checkOnWorkerThread();
                            database3.checkInitialized();
                            // Sets upload_type to 1 and stamps the current time, but only on the
                            // row whose rowid and app_id match and whose upload_type is still 4.
                            // For example, if that row was already changed, update returns 0 and
                            // only a warning is logged.
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("upload_type", 1);
                            // getClass() here only dereferences the clock and throws if it is
                            // null; the stored time itself comes from System.currentTimeMillis().
                            host.clock.getClass();
                            contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));

                            try {
                                SQLiteDatabase sqLiteDatabase = database3.getWritableDatabase();
                                long lastRow = sqLiteDatabase.update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(relatedGt4BatchRowId), f, String.valueOf(4)});
                                if (lastRow != 1) {
                                    database3.getLogger().warning.logValues(f, "Google Signal pending batch not updated. appId, rowId", relatedGt4BatchRowId);
                                }
                            } catch (SQLiteException sQLiteException) {
                                database3.getLogger().error.logThreeValues(f, "Failed to update google Signal pending batch. appid, rowId", Long.valueOf(relatedGt4BatchRowId), sQLiteException);
                                // Unlike the read path, a failed update is rethrown after logging,
                                // so the exception leaves run().
                                throw sQLiteException;
                            }
                        }
                        return;
                    }

                    // Retry state is keyed by the batch's unique id. The first failure creates a
                    // fresh entry; each later failure increments retryCount and recomputes
                    // nextAttempt from it.
                    BatchRetryState retryState = (BatchRetryState) hashMap.get(batchUniqueId);
                    if (retryState == null) {
                        hashMap.put(batchUniqueId, new BatchRetryState(task2));
                    } else {
                        retryState.retryCount++;
                        retryState.nextAttempt = retryState.computeNextAttempt();
                    }
                    MeasurementDatabase database4 = task2.c;
                    com.google.android.gms.measurement.internal.b_2.q(database4);
                    // The failure is also written to the database row, whether or not a retry
                    // entry already existed.
                    database4.recordUploadFailure(j2);
                    return;
                }
                return;
            }
            case 1: {
                ((MeasurementServiceBinder) target).service.j0();
                zzag property = (zzag) payload;
                // Which service method receives the property depends on whether its nested value
                // is null; both receive the same app object.
                if (property.h.f() == null) {
                    ((MeasurementServiceBinder) target).service.u(property, (zzp) arg);
                    return;
                }
                ((MeasurementServiceBinder) target).service.Q((zzag) payload, (zzp) arg);
                return;
            }
            case 2: {
                MeasurementServiceBinder task3 = (MeasurementServiceBinder) target;
                task3.getClass();
                zzbl event = (zzbl) payload;
                // A "_cmp" event whose non-empty parameters have "_cis" set to either referrer
                // source is replaced by a "_cmpx" event. The replacement keeps the same parameter
                // object and the other two fields.
                boolean isConsentEvent = "_cmp".equals(event.f);
                com.google.android.gms.measurement.internal.b_2 service = task3.service;
                if (isConsentEvent) {
                    zzbg params = event.g;
                    if (params != null) {
                        BaseBundle bundle = params.f;
                        if (bundle.size() != 0) {
                            String string = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                service.b().verbose.logValue(event.toString(), "Event has been filtered ");
                                String str = event.h;
                                long j3 = event.i;
                                zzbg params2 = event.g;
                                event = new zzbl("_cmpx", params2, str, j3);
                            }
                        }
                    }
                }
                String name = event.f;
                RemoteConfigStore configStore = service.a;
                EventConverter converter = service.g;
                com.google.android.gms.measurement.internal.b_2.q(configStore);
                zzp app = (zzp) arg;
                String appId = app.f;
                // With an empty app id, no config is looked up and the event is processed
                // unchanged.
                if (!TextUtils.isEmpty(appId)) {
                    com.google.android.gms.internal.measurement.s2_2 eesConfig =
                            (com.google.android.gms.internal.measurement.s2_2) configStore.eesConfigs.get(appId);
                    // The per-app engine is used only when a config exists for this app id and
                    // reports a non-zero value; otherwise the event goes straight to processEvent.
                    if (eesConfig != null && eesConfig.m() != 0) {
                        String configAppId = app.f;
                        service.b().debug.logValue(configAppId, "EES config found for");
                        RemoteConfigStore store = service.a;
                        com.google.android.gms.measurement.internal.b_2.q(store);
                        com.google.android.gms.internal.measurement.v_2 engine;
                        if (TextUtils.isEmpty(configAppId)) {
                            engine = null;
                        } else {
                            engine = (com.google.android.gms.internal.measurement.v_2) store.eesCache.load(configAppId);
                        }
                        // A config without a loaded engine also falls back to processing the event
                        // unchanged.
                        if (engine == null) {
                            service.b().debug.logValue(configAppId, "EES not loaded for");
                            task3.processEvent(event, app);
                            return;
                        }
                        int index = 0;
                        boolean applied;
                        try {
                            com.google.android.gms.measurement.internal.b_2.q(converter);
                            // Parameters become a map, and the name is translated through the
                            // paired name tables. When no translation exists, the original name is
                            // kept.
                            HashMap map = EventConverter.bundleToMap(event.g.I0(), true);
                            String translated = EventNames.translate(name, EventNames.FROM_NAMES, EventNames.TO_NAMES);
                            String eventName = translated == null ? name : translated;
                            applied = engine.b(new com.google.android.gms.internal.measurement.c_2(eventName, event.i, map));
                        } catch (zzc e) {
                            service.b().error.logValues(app.g, "EES error. appId, eventName", name);
                            applied = false;
                        }
                        if (!applied) {
                            service.b().debug.logValue(name, "EES was not applied to event");
                            task3.processEvent(event, app);
                            return;
                        }
                        EventState state = engine.c;
                        // If the engine's current event equals its original, the original event
                        // object is processed rather than a converted copy.
                        boolean unchanged = ((com.google.android.gms.internal.measurement.c_2) state.current)
                                .equals((com.google.android.gms.internal.measurement.c_2) state.original);
                        EventState state2 = engine.c;
                        if (!unchanged) {
                            service.b().debug.logValue(name, "EES edited event");
                            com.google.android.gms.measurement.internal.b_2.q(converter);
                            task3.processEvent(EventConverter.toEvent((com.google.android.gms.internal.measurement.c_2) state2.current), app);
                        } else {
                            task3.processEvent(event, app);
                        }
                        // Events created by the engine are each logged and processed after the
                        // main event, in list order.
                        if (!((ArrayList) engine.c.additional).isEmpty()) {
                            ArrayList createdEvents = (ArrayList) state2.additional;
                            int size = createdEvents.size();
                            while (index < size) {
                                Object item = createdEvents.get(index);
                                index++;
                                com.google.android.gms.internal.measurement.c_2 created = (com.google.android.gms.internal.measurement.c_2) item;
                                service.b().debug.logValue(created.a, "EES logging created event");
                                com.google.android.gms.measurement.internal.b_2.q(converter);
                                task3.processEvent(EventConverter.toEvent(created), app);
                            }
                        }
                        return;
                    }
                }
                task3.processEvent(event, app);
                return;
            }
            case 3: {
                MeasurementServiceBinder binder = (MeasurementServiceBinder) target;
                binder.service.j0();
                binder.service.w((zzbl) arg, (String) payload);
                return;
            }
            case 4: {
                MeasurementServiceBinder binder = (MeasurementServiceBinder) target;
                binder.service.j0();
                zzpm attribute = (zzpm) payload;
                if (attribute.f() == null) {
                    binder.service.A(((zzpm) payload).g, (zzp) arg);
                    return;
                } else {
                    binder.service.x((zzpm) payload, (zzp) arg);
                    return;
                }
            }
            // Forwards a batch upload status to the bound remote service; when no service is
            // bound, the status is dropped with an error log.
            case 5: {
                zzp app = (zzp) arg;
                zzae status = (zzae) payload;
                ServiceClient client = (ServiceClient) target;
                RemoteMeasurementService service = client.service;
                if (service == null) {
                    client.logger().error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    service.updateBatchStatus(app, status);
                    // The idle timeout is reset only after a successful remote call, not after a
                    // RemoteException.
                    client.resetIdleTimeout();
                    return;
                } catch (RemoteException e2) {
                    client.logger().error.logValues(status.f, "[sgtm] Failed to update batch upload status, rowId, exception", e2);
                    return;
                }
            }
            // Hands the app instance id to a thread waiting on this AtomicReference. The notify in
            // finally wakes it on every path: consent denied, no service, success or
            // RemoteException.
            case 6: {
                AtomicReference atomicReference = (AtomicReference) target;
                synchronized (atomicReference) {
                    try {
                        ServiceClient client = (ServiceClient) payload;
                        // When analytics storage consent is denied, the cached id is cleared in
                        // both identity and preferences, and the reference is set to null before
                        // returning.
                        if (!client.preferences().consentSettings().isAllowed(zzjj$zza.ANALYTICS_STORAGE)) {
                            client.logger().info.log("Analytics storage consent denied; will not get app instance id");
                            client.identity().setAppInstanceId(null);
                            client.preferences().instanceId.update(null);
                            atomicReference.set(null);
                            return;
                        }
                        RemoteMeasurementService service = client.service;
                        if (service == null) {
                            client.logger().error.log("Failed to get app instance id");
                            // With no bound service, the reference keeps whatever value it held
                            // before, and the waiter is still notified.
                            return;
                        }
                        // The fetched value is stored in the reference first; it is cached locally
                        // only when it is non-null.
                        atomicReference.set(service.fetchAppInstanceId((zzp) arg));
                        String appInstanceId = (String) atomicReference.get();
                        if (appInstanceId != null) {
                            client.identity().setAppInstanceId(appInstanceId);
                            client.preferences().instanceId.update(appInstanceId);
                        }
                        client.resetIdleTimeout();
                    } catch (RemoteException e3) {
                        ((ServiceClient) payload).logger().error.logValue(e3, "Failed to get app instance id");
                    } finally {
                        atomicReference.notify();
                    }
                }
                return;
            }
            // Does the same work as the previous case, but delivers the result to a receiver
            // instead of a monitor.
            case 7: {
                zzp app = (zzp) arg;
                com.google.android.gms.internal.measurement.s0_2 receiver = (com.google.android.gms.internal.measurement.s0_2) target;
                ServiceClient client = (ServiceClient) payload;
                String appInstanceId = null;
                try {
                    if (!client.preferences().consentSettings().isAllowed(zzjj$zza.ANALYTICS_STORAGE)) {
                        client.logger().info.log("Analytics storage consent denied; will not get app instance id");
                        client.identity().setAppInstanceId(null);
                        client.preferences().instanceId.update(null);
                        return;
                    }
                    RemoteMeasurementService service = client.service;
                    if (service == null) {
                        client.logger().error.log("Failed to get app instance id");
                        return;
                    }
                    appInstanceId = service.fetchAppInstanceId(app);
                    if (appInstanceId != null) {
                        client.identity().setAppInstanceId(appInstanceId);
                        client.preferences().instanceId.update(appInstanceId);
                    }
                    client.resetIdleTimeout();
                } catch (RemoteException e4) {
                    client.logger().error.logValue(e4, "Failed to get app instance id");
                } finally {
                    // The receiver is always called from finally; it gets null after consent
                    // denial, a missing service or a RemoteException.
                    client.helpers().deliverString(appInstanceId, receiver);
                }
                return;
            }
            // Sends the Bundle in target as default event parameters; without a bound service,
            // only an error is logged.
            case 8: {
                zzp app = (zzp) arg;
                ServiceClient client = (ServiceClient) payload;
                RemoteMeasurementService service = client.service;
                if (service == null) {
                    client.logger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    service.setDefaultEventParameters((Bundle) target, app);
                    return;
                } catch (RemoteException e5) {
                    client.logger().error.logValue(e5, "Failed to send default event parameters to service");
                    return;
                }
            }
            // Logs and then reports the job as finished. The cast chain requires the handler's
            // delegate to be a Service that also implements JobCallback.
            case 9:
                ((MeasurementLog) arg).debug.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) (Service) ((ActionHandler) target).delegate).onJobFinished((JobParameters) payload);
                return;
            case 10: {
                com.android.billingclient.api.v_2 billingClient = (com.android.billingclient.api.v_2) target;
                BillingRequest task7 = (BillingRequest) arg;
                BillingCallbacks task8 = (BillingCallbacks) payload;
                // Forwards the client, request and callbacks unchanged to a static method of the
                // billing client class.
                com.android.billingclient.api.v_2.L(billingClient, task7, task8);
                return;
            }
            case 11: {
                com.android.billingclient.api.v_2 billingClient = (com.android.billingclient.api.v_2) target;
                com.android.billingclient.api.a_2 task9 = (com.android.billingclient.api.a_2) arg;
                androidx.fragment.app.d_2 task10 = (androidx.fragment.app.d_2) payload;
                // Forwards the three slots unchanged to a different static method of the same
                // billing client class.
                com.android.billingclient.api.v_2.K(billingClient, task9, task10);
                return;
            }
            case 12: {
                // Stops early on an empty name. Otherwise the name is lowercased before being
                // passed to the providers.
                String value = (String) target;
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                String lowerCase = value.toLowerCase();
                String str2 = (String) arg;
                JSONObject jSONObject;
                // Empty argument text becomes an empty JSON object, while malformed JSON ends the
                // branch without calling any provider.
                if (TextUtils.isEmpty(str2)) {
                    jSONObject = new JSONObject();
                } else {
                    try {
                        jSONObject = new JSONObject(str2);
                    } catch (JSONException e6) {
                        return;
                    }
                }
                jSONObject.toString();
                int length = ((com.google.android.gms.internal.consent_sdk.f0_2[]) payload).length;
                // Providers are tried one at a time. Each callable runs on the provider's executor
                // while this thread blocks in get(). The first provider to return true stops the
                // loop; a failure or interruption moves on to the next. For example, with three
                // providers where the second returns true, the third is never called.
                for (int i2 = 0; i2 < length; i2++) {
                    com.google.android.gms.internal.consent_sdk.f0_2 provider = ((com.google.android.gms.internal.consent_sdk.f0_2[]) payload)[i2];
                    com.android.billingclient.api.o_2 callable = new com.android.billingclient.api.o_2(4, provider, lowerCase, jSONObject);
                    FutureTask futureTask = new FutureTask(callable);
                    Executor scheduledExecutorServiceF_5 = provider.f_5();
                    scheduledExecutorServiceF_5.execute(futureTask);
                    try {
                        Boolean bool = (Boolean) futureTask.get();
                        if (bool.booleanValue()) return;
                    } catch (ExecutionException e7) {
                        Throwable cause = e7.getCause();
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            case 13: {
                // A task wrapping the handler is posted first, so it is queued even when no form
                // is built below.
                MultiTaskHandler multiTaskHandler = (MultiTaskHandler) arg;
                com.google.android.gms.internal.consent_sdk.h_2 task11 = new com.google.android.gms.internal.consent_sdk.h_2(2, multiTaskHandler);
                com.google.android.gms.internal.consent_sdk.b_2 component = (com.google.android.gms.internal.consent_sdk.b_2) target;
                ((Handler) component.c).post(task11);

                ConsentInformation$PrivacyOptionsRequirementStatus status = (ConsentInformation$PrivacyOptionsRequirementStatus)
                        ((androidx.appcompat.widget.a0_2) payload).c;
                // A form is built only when the privacy options requirement status held by payload
                // is anything other than NOT_REQUIRED.
                if (status != ConsentInformation$PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    com.google.android.gms.internal.consent_sdk.n_2 formCache = (com.google.android.gms.internal.consent_sdk.n_2) component.f;
                    com.google.android.gms.internal.consent_sdk.o_2 resources = (com.google.android.gms.internal.consent_sdk.o_2) formCache.b.get();
                    // Without cached consent form resources nothing can be built, so an error is
                    // logged and the branch ends.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                        return;
                    }
                    com.google.android.gms.internal.consent_sdk.c_2 factoryHolder = (com.google.android.gms.internal.consent_sdk.c_2) formCache.a.c();
                    factoryHolder.getClass();
                    com.google.android.gms.internal.consent_sdk.b_2 graph = factoryHolder.a;
                    q5_2 graphModule = (q5_2) graph.c;
                    p6_2 formProvider = p6_2.a(new com.google.android.gms.internal.consent_sdk.e_2(graphModule, 2));
                    q5_2 resourcesModule = new q5_2(8, resources);
                    q5_2 delegateModule = new q5_2(7);
                    q5_2 appModule = (q5_2) graph.c;
                    p6_2 graphG = (p6_2) graph.g;
                    com.google.android.gms.internal.consent_sdk.f_2 graphJ = (com.google.android.gms.internal.consent_sdk.f_2) graph.j;
                    p6_2 graphD = (p6_2) graph.d;
                    // Assembles a form loader and then a form factory from the graph's existing
                    // providers plus two new modules: one wrapping the resources and one left for
                    // the factory.
                    ConsentFormLoader loader = new ConsentFormLoader(appModule, formProvider, graphG, graphJ, delegateModule, graphD);
                    com.google.android.gms.internal.consent_sdk.m_2 loaderHolder = new com.google.android.gms.internal.consent_sdk.m_2(formProvider, loader);
                    p6_2 graphE = (p6_2) graph.e;
                    p6_2 graphH = (p6_2) graph.h;
                    p6_2 formFactory = p6_2.a(new ConsentFormFactory(appModule, graphE, formProvider, graphD, resourcesModule, loaderHolder, graphH));
                    // The delegate module accepts its factory only once; finding one already set
                    // throws IllegalStateException instead of replacing it.
                    if ((p6_2) delegateModule.b != null) {
                        throw new IllegalStateException();
                    }
                    delegateModule.b = formFactory;
                    com.google.android.gms.internal.consent_sdk.k form = (com.google.android.gms.internal.consent_sdk.k) delegateModule.c();
                    form.m = true;
                    // The built form is handed back to the form cache through a posted task, not
                    // by a direct call from this thread.
                    com.google.android.gms.internal.consent_sdk.e0_2.a.post(new com.google.android.gms.internal.consent_sdk.l_2(0, formCache, form));
                }
                return;
            }
            case 14: {
                com.google.android.play.core.assetpacks.s_2 assetPackManager = (com.google.android.play.core.assetpacks.s_2) target;
                com.google.android.play.core.assetpacks.z0_2 packStore = assetPackManager.g;
                packStore.getClass();
                Bundle bundle = (Bundle) arg;
                // Only when the pack store call returns true does the manager post the state
                // runnable and then notify the other component.
                if ((Boolean) packStore.b(new com.google.android.play.core.assetpacks.s0_2(packStore, bundle, 1))) {
                    com.google.android.play.core.assetpacks.z_2 packState = (com.google.android.play.core.assetpacks.z_2) payload;
                    com.google.android.play.core.assetpacks.r_2 runnable = new com.google.android.play.core.assetpacks.r_2(1, assetPackManager, packState);
                    assetPackManager.l.post(runnable);
                    ((com.google.android.play.core.assetpacks.y1_2) assetPackManager.m.a()).f();
                }
                return;
            }
            case 15: {
                com.google.android.play.core.assetpacks.c1_2 playCoreAssetPackService = (com.google.android.play.core.assetpacks.c1_2) target;
                playCoreAssetPackService.getClass();
                HashMap map = new HashMap();
                // The first pass sums each pack's file sizes and builds its state. A fractional
                // value is scaled by 100 and rounded with Math.rint; for example, 0.456 becomes
                // 46. Packs with files of 100 and 50 bytes plus one of 300 give a total of 450.
                Iterator it = ((ArrayList) arg).iterator();
                long j4 = 0;
                while (it.hasNext()) {
                    String str3 = (String) it.next();
                    try {
                        File[] files = playCoreAssetPackService.j(str3);
                        long j5 = 0;
                        for (File file2 : files) {
                            j5 += file2.length();
                        }
                        double progress = playCoreAssetPackService.c.a(str3);
                        String appVersion = String.valueOf(playCoreAssetPackService.e.a());
                        String language = playCoreAssetPackService.f.a(str3);
                        int streamingChunkContentCount = (int) Math.rint(progress * 100.0d);
                        com.google.android.play.core.assetpacks.z_2 assetState = new com.google.android.play.core.assetpacks.z_2(str3, 1,
                                0,
                                0L,
                                j5,
                                streamingChunkContentCount, 1, appVersion, language);
                        j4 += j5;
                        // A pack name listed twice overwrites its map entry but adds its bytes to
                        // the total twice.
                        map.put(str3, assetState);
                    } catch (LocalTestingException e8) {
                        ((fc.h_2) payload).a(e8);
                        return;
                    }
                }
                Iterator it2 = ((ArrayList) arg).iterator();
                while (true) {
                    if (it2.hasNext()) {
                        String str4 = (String) it2.next();
                        try {
                            // Each pack takes one id from the shared static counter, and that same
                            // id is used for all three calls, with steps 1, 2 and 3 in that order.
                            int andIncrement = com.google.android.play.core.assetpacks.c1_2.j.getAndIncrement();
                            playCoreAssetPackService.i(andIncrement, 1, str4);
                            playCoreAssetPackService.i(andIncrement, 2, str4);
                            playCoreAssetPackService.i(andIncrement, 3, str4);
                        } catch (LocalTestingException e9) {
                            ((fc.h_2) payload).a(e9);
                            return;
                        }
                    } else {
                        fc.h_2 resultSource = (fc.h_2) payload;
                        // The result source is resolved only after both passes complete without an
                        // exception, carrying the byte total and the per-pack map.
                        resultSource.b(new com.google.android.play.core.assetpacks.a0_2(j4, map));
                        return;
                    }
                }
            }
            case 16:
                waitBackoff();
                return;
            case 17:
                installSplits();
                return;
            case 18:
                dispatchSplitIntents();
                return;
            case 19: {
                // Any exception from the call becomes a null result, so the poster always runs,
                // and a failure shows up on the handler's thread as null.
                BackgroundCall call = (BackgroundCall) target;
                Object obj2;
                try {
                    obj2 = call.call();
                } catch (Exception ignored) {
                    obj2 = null;
                }
                com.android.billingclient.api.r_2 task23 = (com.android.billingclient.api.r_2) arg;
                ResultPoster task24 = new ResultPoster(17, task23, obj2, false);
                ((Handler) payload).post(task24);
                return;
            }
            case 20:
                runOnThreadOrDefer();
                return;
            case 21:
            // Applies the download state to the view before starting the animator, so the
            // animation begins from the updated view.
            default: {
                DownloadInfo download = (DownloadInfo) arg;
                ViewSupport.applyState((View) target, download);
                ((ValueAnimator) payload).start();
                return;
            }
        }
    }

    /**
     * Sends the report, resets the shared counter to zero, then blocks the calling thread for a
     * backoff delay. The delay is (60000 / ratePerMinute) multiplied by base raised to the retry
     * step, capped at 3.6e6 ms (one hour). For example, a rate of 10, base 2 and step 3 give 6000
     * × 8 = 48000 ms.
     */
    private final void waitBackoff() {
        ReportQueue task = (ReportQueue) payload;
        CrashReport target = (CrashReport) this.target;
        task.send(target, (fc.h_2) this.arg);
        ((AtomicInteger) task.counter.value).set(0);
        double clock = 60000.0 / task.ratePerMinute;
        double i2 = task.retryStep();
        double horizonMillis = Math.min(3.6E6, clock * Math.pow(task.base, i2));

        Object[] horizonObject = {horizonMillis / 1000.0};
        String.format(Locale.US, "%.2f", horizonObject);
        String reportId = target.sessionId;
        Log.isLoggable("FirebaseCrashlytics", 3);
        try {
            long millis = (long) horizonMillis;
            // The cast truncates the fractional milliseconds. An interrupt ends the sleep early
            // without being reported or re-flagged.
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * If every requested split already exists as verified-splits/<id>.apk, the splits are emulated
     * and onInstalled fires. Otherwise they are copied and verified under a file lock, and
     * onCopied or onError reports the outcome. An empty intent list counts as all verified, so it
     * goes straight to emulation.
     */
    private final void installSplits() {
        ArrayList<Intent> intents = (ArrayList<Intent>) target;
        InstallListener splitInstallListener = (InstallListener) this.arg;
        SplitCopyJob copyJob = (SplitCopyJob) payload;
        boolean allVerified = true;
        try {
            SplitVerifier verifier = copyJob.verifier;
            for (Intent intent : intents) {
                String split = intent.getStringExtra("split_id");

                ActivityHolder activityHolder = (ActivityHolder) verifier.storage;
                activityHolder.getClass();
                File verifiedDir = new File(activityHolder.getBaseDir(), "verified-splits");
                ActivityHolder.ensureDir(verifiedDir);
                // The first missing verified file ends the scan; one absent split is enough to
                // send all of them down the copy path.
                if (!ActivityHolder.child(verifiedDir, String.valueOf(split).concat(".apk")).exists()) {
                    allVerified = false;
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("SplitCompat", "Error checking verified files.", e);
            // A failure while checking the directories is reported as -11 before any emulation or
            // copying.
            splitInstallListener.onError(-11);
            return;
        }

        Context context = copyJob.context;
        if (allVerified) {
            boolean emulated;
            try {
                Context applicationContext = context.getApplicationContext();
                // The application context is used when one exists, and the given context
                // otherwise. Both a thrown error and a false result are reported as -12.
                emulated = SplitEmulator.emulate(applicationContext != null ? applicationContext : context, true);
            } catch (Exception e) {
                Log.e("SplitCompat", "Error emulating splits.", e);
                splitInstallListener.onError(-12);
                return;
            }
            if (!emulated) {
                Log.e("SplitCompat", "Emulating splits failed.");
                splitInstallListener.onError(-12);
                return;
            }
            Log.i("SplitCompat", "Splits installed.");
            splitInstallListener.onInstalled();
            return;
        }

        SplitVerifier splitVerifier = copyJob.verifier;
        ActivityHolder activityHolder2 = copyJob.storage;
        Integer result;
        try {
            // An exclusive lock on lock.tmp serialises copying. Closing the channel at the end of
            // the try block also drops the lock if the release below is never reached.
            try (FileChannel newChannel = new RandomAccessFile(new File(activityHolder2.getBaseDir(), "lock.tmp"), "rw").getChannel()) {
                result = null;
                FileLock fileLock = null;
                try {
                    // Both a null from tryLock and an overlapping lock in this JVM leave fileLock
                    // null, so result stays null and no listener method fires.
                    fileLock = newChannel.tryLock();
                } catch (OverlappingFileLockException unused) {
                }
                // Without the lock another process is copying, so nothing is reported.
                if (fileLock != null) {
                    boolean copied;
                    try {
                        Log.i("SplitCompat", "Copying splits.");
                        for (Intent intent : intents) {
                            String splitId = intent.getStringExtra("split_id");
                            try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r")) {
                                File unverifiedDir = new File(activityHolder2.getBaseDir(), "unverified-splits");
                                ActivityHolder.ensureDir(unverifiedDir);
                                File file = ActivityHolder.child(unverifiedDir, String.valueOf(splitId).concat(".apk"));
                                // A split is copied when its unverified file is missing or its
                                // size differs from the descriptor length; for example, an
                                // existing 1000-byte file against a 1200-byte source is copied
                                // again. A split that is already verified is never recopied.
                                if (file.exists() && file.length() != descriptor.getLength() || !file.exists()) {
                                    File verifiedDir = new File(activityHolder2.getBaseDir(), "verified-splits");
                                    ActivityHolder.ensureDir(verifiedDir);
                                    if (!ActivityHolder.child(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                        try (InputStream stream = new BufferedInputStream(descriptor.createInputStream());
                                             OutputStream output = new FileOutputStream(file)) {
                                            byte[] buffer = new byte[4096];
                                            while (true) {
                                                int read = stream.read(buffer);
                                                // A read of zero bytes or fewer ends the copy; the
                                                // stream returns -1 at its end.
                                                if (read <= 0) {
                                                    break;
                                                }
                                                output.write(buffer, 0, read);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Log.i("SplitCompat", "Splits copied.");
                        copied = true;
                    } catch (Exception e) {
                        Log.e("SplitCompat", "Error copying splits.", e);
                        copied = false;
                    }
                    // Verification runs only after every copy succeeded, and it runs while the
                    // lock is still held. A copy failure skips it and reports -13.
                    int status = copied ? verifySplits(activityHolder2, splitVerifier) : -13;
                    result = status;
                    fileLock.release();
                }
            }
        } catch (Exception e) {
            // Errors opening the lock file or channel also map to -13, which is then reported
            // through onError.
            Log.e("SplitCompat", "Error locking files.", e);
            result = -13;
        }
        if (result != null) {
            if (result.intValue() == 0) {
                splitInstallListener.onCopied();
            } else {
                splitInstallListener.onError(result);
            }
        }
    }

    /** Verifies the copied splits and moves them to the verified directory; returns 0, -11 or -13. */
    private static int verifySplits(ActivityHolder storage, SplitVerifier verifier) {
        File[] files;
        try {
            File unverifiedDir = new File(storage.getBaseDir(), "unverified-splits");
            ActivityHolder.ensureDir(unverifiedDir);
            // Any IOException from resolving the directory maps to -13, before verification
            // starts.
            files = unverifiedDir.listFiles();
        } catch (IOException e) {
            Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
            return -13;
        }
        boolean valid;
        try {
            // Signatures are checked first, and the content check runs only if they pass. Either a
            // false result or a thrown error gives -11.
            valid = verifier.verifySignatures(files) && verifier.verifyContents(files);
        } catch (Exception e) {
            Log.e("SplitCompat", "Error verifying splits.", e);
            return -11;
        }
        if (!valid) {
            Log.e("SplitCompat", "Split verification failed.");
            return -11;
        }
        try {
            File unverifiedDir = new File(storage.getBaseDir(), "unverified-splits");
            ActivityHolder.ensureDir(unverifiedDir);
            // The directory is listed again, sorted by path, and walked from the last entry to the
            // first. Each file is made read-only for the owner and for everyone before being
            // renamed into verified-splits under the same name.
            File[] unverified = unverifiedDir.listFiles();
            Arrays.sort(unverified);
            int length = unverified.length;
            while (--length >= 0) {
                File file = unverified[length];
                file.setWritable(false, true);
                file.setWritable(false, false);
                File verifiedDir = new File(storage.getBaseDir(), "verified-splits");
                ActivityHolder.ensureDir(verifiedDir);
                file.renameTo(ActivityHolder.child(verifiedDir, file.getName()));
            }
        } catch (IOException e) {
            Log.e("SplitCompat", "Cannot write verified split.", e);
            return -13;
        }
        Log.i("SplitCompat", "Splits verified.");
        return 0;
    }

    private final void dispatchSplitIntents() {
        LocalSplitInstaller installer = (LocalSplitInstaller) target;
        installer.getClass();
        ArrayList arrayList = (ArrayList) arg;
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList) {
            File file = (File) obj;
            // Each file becomes a VIEW intent whose type comes from the content resolver. Flag 1
            // is Intent.FLAG_GRANT_READ_URI_PERMISSION, which grants read access to the receiver.
            String splitName = DynamiteUtils.getSplitName(file);
            Uri parse = Uri.fromFile(file);
            Intent action = new Intent("android.intent.action.VIEW");
            String type = installer.context.getContentResolver().getType(parse);
            action.setDataAndType(parse, type).addFlags(1);
            // The module name is the part before the first ".config."; for example,
            // "base.config.en" gives "base", and "feature" stays "feature".
            action.putExtra("module_name", splitName.split("\\.config\\.", 2)[0]);
            action.putExtra("split_id", splitName);
            arrayList2.add(action);
            arrayList3.add(DynamiteUtils.getSplitName(file).split("\\.config\\.", 2)[0]);
        }
        SessionState splitInstallSessionState = (SessionState) installer.session.get();
        // Without a current session state, nothing is scheduled and the built intents are
        // discarded.
        if (splitInstallSessionState == null) {
            return;
        }
        long sessionId = splitInstallSessionState.sessionId;
        // The install task receives the intents, the matching module names and the list in
        // payload, and runs on the installer's executor rather than on this thread.
        InstallTask installTask = new InstallTask(installer, sessionId, arrayList2, arrayList3, (ArrayList) payload);
        Executor executor = installer.executor;
        executor.execute(installTask);
    }

    private final void runOnThreadOrDefer() {
        // When run() is called on the thread stored in arg, the target is not run; an
        // InlineExecutionProhibitedException is left in payload instead. Any other thread runs the
        // target directly.
        if (Thread.currentThread() == arg) {
            payload = new InlineExecutionProhibitedException();
            return;
        }
        ((Runnable) target).run();
    }
}
