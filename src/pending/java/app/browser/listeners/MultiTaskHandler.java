/*
 * Groups many unrelated callbacks behind one class. Each interface method casts the stored primary
 * and secondary objects to the types that call needs and then runs its work, and F, apply and m
 * also branch on dispatchKind. The instance holds no mutable state of its own. Whoever creates it
 * must pair dispatchKind with objects of the matching types, or the method fails with
 * ClassCastException when it is called. The work covered includes future setup for camera and
 * executor tasks, capture-request checks, browser page reselection, app-lock row binding,
 * consent-form dismissal, app icon and label lookup, platform info strings and remote-config fetch
 * bookkeeping.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.DirectExecutor;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.calculator.lock.R;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import app.lock.adapter.AppLockViewHolder;
import ads.preload.ConsentCallback;
import ads.preload.ConsentManager;

import e0.i1_2;

import g0.g1_2;
import g0.j0_2;
import g0.j1;
import g0.p0_2;
import g0.z1_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import ne.i0_2;

import x.r0_2;
import x.y0_2;

/**
 * Shared callback implementation; {@code dispatchKind} selects which behaviour a call runs.
 */
public final class MultiTaskHandler implements w8.h_2, com.google.android.material.navigation.j_2, k0.a_2, mi.n_2, pi.b_2, q1.g_2, rf.d_2, fc.f_2, fc.a_2 {

    /**
     * Read only by F, apply and m; the other methods behave the same for every value.
     */
    public final int dispatchKind;
    /**
     * Untyped on purpose; for example a casts it to BrowserActivity, b to ConsentManager and e to
     * ApplicationInfo.
     */
    public final Object primary;
    public final Object secondary;

    public MultiTaskHandler(int dispatchKind, Object primary, Object secondary) {
        this.dispatchKind = dispatchKind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object F(androidx.concurrent.futures.b_2 completer) {
        switch (dispatchKind) {
            case 9: {
                final x.b0_2 management = (x.b0_2) this.primary;
                management.getClass();
                ee.p_2.t().execute(new androidx.fragment.app.c_2(28, management, (AtomicReference) this.secondary, completer));
                return "OnScreenFlashStart";
            }

            case 12: {
                // The same flag object goes both to the object registered through completer.a and
                // to the command run on the executor, so both share one state.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.a(new x4.l_2(cancelled, 0), DirectExecutor.INSTANCE);
                androidx.fragment.app.c_2 command = new androidx.fragment.app.c_2(29, cancelled, completer, (g5.l_2) this.secondary);
                ((Executor) this.primary).execute(command);
                return "setForegroundAsync";
            }

            case 13: {
                final AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.a(new x4.l_2(cancelled, 1), DirectExecutor.INSTANCE);
                x4.a0_2 handler = new x4.a0_2(0, cancelled, completer, (uj.a_2) this.secondary);
                ((ExecutorService) this.primary).execute(handler);
                return gj.e_2.a;
            }

            default: {
                final androidx.camera.video.i recording = (androidx.camera.video.i) this.primary;
                recording.getClass();
                // The completer's hash code is stored in the stream's map under the streamUpdate
                // key and formatted into the returned label. For example, hash 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                Integer tracker = completer.hashCode();
                final z1_2 stream = (z1_2) this.secondary;
                ((g1_2) stream.b.g).a.put("androidx.camera.video.VideoCapture.streamUpdate", tracker);

                AtomicBoolean cancelled = new AtomicBoolean(false);
                final y0.b0_2 updater = new y0.b0_2(cancelled, completer, stream);
                // The object registered on the completer gets the flag, the stream and the
                // updater, and runs on the executor from ee.p_2.j(). The next call then attaches
                // the same updater to the stream.
                completer.a(new x4.a0_2(3, cancelled, stream, updater), ee.p_2.j());
                stream.b.b(updater);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
            }
        }
    }

    @Override
    public void a(MenuItem item) {
        final int menuState = BrowserActivity.MENU_STATE;
        final BrowserActivity row = (BrowserActivity) this.primary;

        int itemId = item.getItemId();
        AtomicInteger currentPage = row.currentPage;
        RecyclerView RecyclerView = (RecyclerView) this.secondary;

        if (itemId == R.id.page_1) {
            RecyclerView.setVisibility(View.VISIBLE);
            row.pageIcon.setImageResource(R.drawable.icon_web);
            row.pageTitle = row.getString(R.string.album_title_home);
            // currentPage is set before the loader thread starts, so the new id is already in
            // place when that thread runs.
            currentPage.set(R.id.page_1);
            new Thread(new BrowserPageLoader(row, 3)).start();
        } else if (item.getItemId() == R.id.page_2) {
            RecyclerView.setVisibility(View.VISIBLE);
            row.pageIcon.setImageResource(R.drawable.icon_bookmark);
            row.pageTitle = row.getString(R.string.album_title_bookmarks);
            currentPage.set(R.id.page_2);
            new Thread(new BrowserPageLoader(row, 4)).start();
            // Reselecting the bookmarks page also leaves bookmark edit mode.
            row.bookmarkEditMode = false;
        } else if (item.getItemId() == R.id.page_3) {
            RecyclerView.setVisibility(View.VISIBLE);
            row.pageIcon.setImageResource(R.drawable.icon_history);
            row.pageTitle = row.getString(R.string.album_title_history);
            currentPage.set(R.id.page_3);
            row.showHistory(row.historyItems);
        }
    }

    @Override
    public void accept(Object item) {
        Pair<Drawable, String> newData = (Pair) item;
        AppLockViewHolder target = (AppLockViewHolder) this.primary;
        target.getClass();
        String appName = (String) newData.second;
        CommLockInfoExt lockItem = (CommLockInfoExt) this.secondary;
        lockItem.setAppName(appName);
        lockItem.setIconApp((Drawable) newData.first);
        r0_2 binding = (r0_2) target.binding;
        ((TextView) binding.e).setText(lockItem.getAppName());
        Glide.with(target.itemView).load(lockItem.getIconApp()).into((ImageView) binding.c);
    }

    @Override
    public i0_2 apply(Object input) {
        switch (this.dispatchKind) {
            case 2: {

                Void empty = (Void) input;
                final t0.g_2 processor = (t0.g_2) this.primary;
                processor.getClass();
                final ArrayList transformedRequests = (ArrayList) this.secondary;
                // Both JPEG quality and rotation are read only from the first request in the list,
                // so an empty list fails here with IndexOutOfBoundsException.
                final j1 captureConfig = ((j0_2) transformedRequests.get(0)).b;
                final g0.c_2 jpegQualityOption = j0_2.j;
                Object resolvedQuality;

                try {
                    resolvedQuality = captureConfig.f(jpegQualityOption);
                } catch (IllegalArgumentException exception) {
                    // If the quality lookup throws IllegalArgumentException, quality falls back to
                    // 100.
                    resolvedQuality = 100;
                }

                Integer capturedQuality = (Integer) resolvedQuality;
                // A lookup that returns null fails here with NullPointerException instead of
                // falling back to a default.
                Objects.requireNonNull(capturedQuality);
                final int jpegQuality = capturedQuality;

                final j1 secondCaptureConfig = ((j0_2) transformedRequests.get(0)).b;
                final g0.c_2 rotationOption = j0_2.i;
                Object resolvedRotation;

                try {
                    resolvedRotation = secondCaptureConfig.f(rotationOption);
                } catch (IllegalArgumentException exception) {
                    // If the rotation lookup throws IllegalArgumentException, rotation falls back
                    // to 0 degrees.
                    resolvedRotation = 0;
                }

                Integer rotationValue = (Integer) resolvedRotation;
                Objects.requireNonNull(rotationValue);
                final int rotationDegrees = rotationValue;

                final p0.n_2 pipeline = ((t0.c_2) processor.c.b).s;
                final i0_2 result;

                // With a pipeline present, quality and rotation (for example 100 and 0 when both
                // lookups throw) go into a task run through j0.g_2.q. Without one, the result is a
                // k0.n_2 that carries the "pipeline is not ready" exception.
                if (pipeline != null) {
                    final p0.e_2 pipelineStage = (p0.e_2) pipeline.b_4;
                    final com.google.android.material.search.c_2 processingTask = new com.google.android.material.search.c_2(jpegQuality, rotationDegrees, pipelineStage);
                    result = k0.l_2.f(j0.g_2.q(processingTask));
                } else {
                    Exception error = new Exception("Failed to take picture: pipeline is not ready.");
                    result = new k0.n_2(1, error);
                }
                return result;
            }

            case 8: {
                Void empty = (Void) input;
                final androidx.camera.camera2.internal.m_2 camera = (androidx.camera.camera2.internal.m_2) this.primary;
                // a() is called on the camera and then on the second object, in that order, before
                // camera.j() supplies the returned future.
                camera.a();
                final i1_2 captureBoundManager = (i1_2) this.secondary;
                captureBoundManager.a();
                i0_2 scheduledRelease = camera.j();
                return scheduledRelease;
            }

            case 10: {
                final x.b0_2 manager = (x.b0_2) this.primary;
                manager.getClass();
                // A window of 3 seconds, which is 3000 ms, is passed to k0.e_2 with the callback
                // and the manager's executor c.
                long windowMs = TimeUnit.SECONDS.toMillis(3);
                final q1.i callback = (q1.i) this.secondary;
                j0.d_2 executor = manager.c;
                k0.e_2 wrappedTask = new k0.e_2(callback, executor, windowMs, 1);
                return j0.g_2.q(wrappedTask);
            }

            default: {
                // Checks the opened surface list. An empty list fails with
                // IllegalArgumentException, and a list holding null fails with
                // SurfaceClosedException. Any other list is passed through unchanged through
                // k0.l_2.e.
                final List outputList = (List) input;
                final y0_2 context = (y0_2) this.primary;
                context.getClass();
                Objects.toString(outputList);
                e0.c_2.i("SyncCaptureSessionBase");
                final k0.n_2 result;

                if (outputList.isEmpty()) {
                    Exception exception = new IllegalArgumentException("Unable to open capture session without surfaces");
                    result = new k0.n_2(1, exception);
                } else if (outputList.contains(null)) {
                    // Only the first null is reported. For outputs [s0, null, null], index 1 is
                    // used, so secondary must line up with the input entry by entry.
                    int nullIndex = outputList.indexOf(null);
                    final p0_2 output = (p0_2) ((ArrayList) this.secondary).get(nullIndex);
                    Exception exception = new DeferrableSurface.SurfaceClosedException("Surface closed", output);
                    result = new k0.n_2(1, exception);
                } else {
                    result = k0.l_2.e(outputList);
                }
                return result;
            }
        }
    }

    /**
     * Runs when the consent form closes. A non-null error is only logged. onCanRequestAds fires
     * when consentInformation.a() returns true, and onConsentComplete fires afterwards in every
     * case, error or not.
     */
    public void b(cg.a_2 formError) {
        ConsentManager consentManager = (ConsentManager) this.primary;
        if (formError != null) {
            consentManager.getClass();
            Log.w("GMAConsentManager", formError.a + ": " + formError.b);
        }
        if (consentManager.consentInformation.a()) {
            ConsentCallback callback = (ConsentCallback) this.secondary;
            callback.onCanRequestAds();
        }
        ConsentCallback callback2 = (ConsentCallback) this.secondary;
        callback2.onConsentComplete();
    }

    /**
     * Passes encrypted.a() and secondary's a() to primary's a and returns what it gives back;
     * GeneralSecurityException from there propagates to the caller.
     */
    public Object c(pe.f_2 encrypted) throws GeneralSecurityException {
        return (((ve.i0_2) this.primary).a(encrypted.a(), ((ve.j0_2) this.secondary).a()));
    }

    @Override
    public void e(mi.l_2 emitter) {
        Context context = (Context) this.secondary;
        Drawable iconLogo = ((ApplicationInfo) this.primary).loadIcon(context.getPackageManager());
        String appName = context.getPackageManager().getApplicationLabel(((ApplicationInfo) this.primary)).toString();
        emitter.onSuccess(new Pair<>(iconLogo, appName));
    }

    @Override
    public Object k(r0_2 container) {
        Context context = (Context) container.b(Context.class);
        // This starting value is kept when the application info is null, no device feature
        // matches, or no installer name is returned.
        String versionName = "";
        switch (((cf.g_2) this.secondary).a) {
            case 26: {
                ApplicationInfo info = context.getApplicationInfo();
                if (info != null) {
                    versionName = String.valueOf(info.targetSdkVersion);
                }
                break;
            }

            case 27: {
                ApplicationInfo info = context.getApplicationInfo();
                if (info != null) {
                    versionName = String.valueOf(info.minSdkVersion);
                }
                break;
            }

            case 28: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Features are checked in the order tv, watch, auto, so a device reporting two
                // types gets the first. Embedded is checked only on API 26 and up, so an API 24
                // device without the first three keeps the starting value.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    versionName = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    versionName = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    versionName = "auto";
                } else {
                    if (sdkInt >= 26) {
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            versionName = "embedded";
                        }
                    }
                }

                break;
            }

            default: {
                String packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (packageName != null) {
                    versionName = FirebaseCommonRegistrar.a(packageName);
                }
                break;
            }
        }

        return new xg.a_2((String) this.primary, versionName);
    }

    @Override
    public Object m(fc.g_2 task) {
        try {
            switch (dispatchKind) {
                case 17: {
                    zg.g_2 RemoteConfigComponent = (zg.g_2) this.primary;
                    Date fetchTime = (Date) this.secondary;
                    RemoteConfigComponent.getClass();
                    // A successful fetch records status -1 and the fetch time in milliseconds. A
                    // throttled failure records 2 and any other failure records 1. Each write is
                    // made while holding the metadata's lock object b.
                    if (task.n()) {
                        zg.l_2 metadata = RemoteConfigComponent.g;
                        Object object = metadata.b;
                        synchronized (object) {
                            metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }

                        return task;
                    }
                    Exception exception = task.j();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            zg.l_2 throttledMetadata = RemoteConfigComponent.g;
                            Object obj = throttledMetadata.b;
                            synchronized (obj) {
                                throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }

                            return task;
                        }

                        zg.l_2 failedMetadata = RemoteConfigComponent.g;
                        synchronized (failedMetadata.b) {
                            failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                        }
                    }
                    // A failed task falls through to the return of the task itself after the
                    // switch, even when its exception is null and nothing is recorded.
                    break;
                }

                case 18: {
                    HashMap customSignals = (HashMap) this.secondary;
                    // Delegates to primary's b with a zero long and the custom-signal map, and
                    // returns its result.
                    return (((zg.g_2) this.primary).b(task, 0L, customSignals));
                }

                default: {
                    // Fetches over the connection produced by task2. Field b is true during the
                    // request, and a 200 response sets c to 8 and processes the connection. The
                    // finally block clears b, records the current time through k when the outcome
                    // is retriable, and then calls h() for retriable or 200 outcomes and g() for
                    // all others.
                    zg.j_2 httpClient = (zg.j_2) this.primary;
                    fc.g_2 task2 = (fc.g_2) this.secondary;
                    httpClient.getClass();
                    HttpURLConnection urlConnection = null;
                    Integer responseCode = null;
                    try {
                        if (!task2.n()) {
                            // A failed task becomes an IOException and joins the
                            // connection-failure path. responseCode then stays null, which counts
                            // as retriable.
                            throw new IOException(task2.j());
                        }
                        synchronized (httpClient) {
                            httpClient.b = true;
                        }
                        urlConnection = (HttpURLConnection) task2.k();
                        responseCode = urlConnection.getResponseCode();
                        if (responseCode == 200) {
                            synchronized (httpClient) {
                                httpClient.c = 8;
                            }
                            httpClient.o.e(0, zg.l_2.g);
                            httpClient.j(urlConnection).h();
                        }
                    } catch (IOException ex) {
                        // Connection failures are handled by the status handling below.
                    } finally {
                        zg.j_2.b(urlConnection);
                        synchronized (httpClient) {
                            httpClient.b = false;
                        }
                        // A null code, from a failed task or from getResponseCode throwing, is
                        // retriable without asking zg.j_2.d; otherwise d decides for the given
                        // code.
                        boolean isRetriable = responseCode == null || zg.j_2.d(responseCode);
                        if (isRetriable) {
                            httpClient.n.getClass();
                            long now = System.currentTimeMillis();
                            Date retryDate = new Date(now);
                            httpClient.k(retryDate);
                        }
                        if (isRetriable || responseCode == 200) {
                            httpClient.h();
                        } else {
                            String newErrorMsg = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            // For 403 the message is read from the connection's error stream
                            // instead of using the generic text.
                            if (responseCode == 403) {
                                newErrorMsg = zg.j_2.f(urlConnection.getErrorStream());
                            }
                            new FirebaseRemoteConfigServerException(responseCode, 0, newErrorMsg);
                            httpClient.g();
                        }
                    }
                    // Completes with j0.g_2.o(null) whatever the HTTP outcome, once the finally
                    // block has run.
                    return j0.g_2.o(null);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
        // Reached only from case 17 when the task did not succeed.
        return task;
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave m without being declared or
     * wrapped, and the declared return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x; // type-erased cast
    }

    @Override
    public fc.g_2 o(Object o) {
        zg.c_2 remModulePref = (zg.c_2) this.primary;
        zg.e_2 modulePref = (zg.e_2) this.secondary;
        Void input = (Void) o;
        synchronized (remModulePref) {
            remModulePref.c = j0.g_2.o(modulePref);
        }
        return j0.g_2.o(modulePref);
    }
}
