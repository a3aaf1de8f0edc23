/*
 * Bundles many small unrelated jobs into one Runnable. The mode fixed at construction picks a case
 * in run, and that case casts target and payload to the types it needs and acts on them once. The
 * cases cover browser tab and list updates, video group creation, executor and future plumbing,
 * favicon cleanup, camera capture bookkeeping, and consent and crash-report callbacks. A mode
 * given arguments of the wrong types fails with ClassCastException only when run executes.
 */
package app.tasks;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.z3_2;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import b.ic_2;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.calculator.lock.R;

import g0.b2_2;
import g0.d2_2;
import g0.j2_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTask implements Runnable {
    public final int mode;
    /**
     * First argument of the job; run casts it to whatever type the current mode expects.
     */
    public final Object target;
    public final Object payload;

    public MultiTask(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Passes the request's listener to itself through listener.b, together with the
                // payload, the redirect URL held in p and the label onRedirectReceived.
                p0_2 request = (p0_2) this.target;
                String redirectUrl = request.p;
                m0_2 listener = request.a;
                // getClass() is called only to throw NullPointerException when the listener is
                // null.
                listener.getClass();
                listener.b(new b6.a_2(12, listener, (v0_2) this.payload, redirectUrl), "onRedirectReceived");
                return;
            case 1:
                p0_2 readRequest = (p0_2) this.target;
                // Hands readRequest.d the label read and an e0_2 built from the request and the
                // payload.
                readRequest.d("read", new e0_2(readRequest, (androidx.fragment.app.d_2) this.payload, 2));
                return;
            case 2:
                rf.m_2 deferred = (rf.m_2) this.target;
                qg.b_2 provider = (qg.b_2) this.payload;
                // A provider is accepted only while b still holds the sentinel rf.m_2.d; a second
                // call finds the earlier provider in b and throws.
                if (deferred.b != rf.m_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                qg.a_2 handler;
                // The pending handler is taken and cleared and the provider stored under one lock
                // on deferred, so b no longer equals the sentinel afterwards.
                synchronized (deferred) {
                    handler = deferred.a;
                    deferred.a = null;
                    deferred.b = provider;
                }
                // The handler is notified only after the lock is released.
                handler.g(provider);
                return;
            case 3:
                rf.l_2 providerSet = (rf.l_2) this.target;
                qg.b_2 newProvider = (qg.b_2) this.payload;
                synchronized (providerSet) {
                    // While b is null the provider is queued unresolved in a; once b exists the
                    // provider is resolved at once with get() and its value added to b.
                    if (providerSet.b == null) {
                        providerSet.a.add(newProvider);
                    } else {
                        providerSet.b.add(newProvider.get());
                    }
                }
                return;
            case 4:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                ArrayList arrayList = browserActivity.I;
                arrayList.clear();
                // Contents are replaced in place, keeping the same list object in I, and the
                // adapter's b_4 is pointed at that list before the refresh.
                arrayList.addAll((AbstractList) this.payload);
                i9.e_2 listAdapter = browserActivity.L;
                listAdapter.b_4 = arrayList;
                listAdapter.notifyDataSetChanged();
                return;
            case 5:
                BrowserActivity browserActivity2 = (BrowserActivity) this.target;
                t8.b_2 currentController = browserActivity2.x0;
                t8.b_2 removedController = (t8.b_2) this.payload;
                // If the tab being removed is the current one, its predecessor becomes the
                // candidate to show next.
                if (removedController == currentController) {
                    currentController = ((NinjaWebView) removedController).getPredecessor();
                }
                browserActivity2.e0.removeView(removedController.getAlbumView());
                LinkedList linkedList = t8.c_2.a;
                // The index is read before t8.c_2.b is called, so it records where the removed tab
                // sat in the shared list.
                int indexOf = linkedList.indexOf(removedController);
                t8.c_2.b(removedController);
                if (currentController != null && linkedList.indexOf(currentController) != -1) {
                    browserActivity2.i0(currentController);
                    return;
                }
                // When the candidate is no longer in the list, the tab at the old index is shown,
                // clamped to the end: removing the last of three tabs leaves size 2, so index 2
                // becomes 1.
                if (indexOf >= linkedList.size()) {
                    indexOf = linkedList.size() - 1;
                }
                browserActivity2.i0(t8.c_2.a(indexOf));
                return;
            case 6:
                AddVideoHideActivity addVideoHideActivity = (AddVideoHideActivity) this.target;
                // A duplicate group name is refused with a message and nothing is inserted.
                if (((GroupVideoDao) addVideoHideActivity.Q.d).isExistsGroupName((String) this.payload)) {
                    addVideoHideActivity.L(addVideoHideActivity.getString(R.string.group_is_exists));
                    return;
                }
                // Q.f stores a new GroupVideo named by the payload with ic_2.e() as its third
                // value. The returned id goes to e0.c_2.S and into P before m_2.f is called with
                // the callback.
                long groupId = (int) addVideoHideActivity.Q.f(new GroupVideo(0, (String) this.payload, ic_2.e()));
                e0.c_2.S(groupId);
                addVideoHideActivity.P = groupId;
                com.elrelin.caculator.lock.utils.m_2 instance = com.elrelin.caculator.lock.utils.m_2.c();
                s9.a_2 callback = new s9.a_2(addVideoHideActivity, 1);
                instance.getClass();
                com.elrelin.caculator.lock.utils.m_2.f(addVideoHideActivity, callback);
                return;
            case 7:
                AlbumVideoActivity albumVideoActivity = (AlbumVideoActivity) this.target;
                if (((GroupVideoDao) albumVideoActivity.L.d).isExistsGroupName((String) this.payload)) {
                    albumVideoActivity.L(albumVideoActivity.getString(R.string.group_is_exists));
                    return;
                }
                // Same flow as mode 6, here for AlbumVideoActivity with its L field and an s9.e_2
                // callback.
                long albumGroupId = (int) albumVideoActivity.L.f(new GroupVideo(0, (String) this.payload, ic_2.e()));
                e0.c_2.S(albumGroupId);
                albumVideoActivity.P = albumGroupId;
                com.elrelin.caculator.lock.utils.m_2 albumInstance = com.elrelin.caculator.lock.utils.m_2.c();
                s9.e_2 albumCallback = new s9.e_2(albumVideoActivity, 2);
                albumInstance.getClass();
                com.elrelin.caculator.lock.utils.m_2.f(albumVideoActivity, albumCallback);
                return;
            case 8:
                sf.a_2 config = (sf.a_2) this.target;
                // Priority and, when present, the StrictMode policy are applied to the current
                // thread before the payload runs, so the payload runs under both.
                android.os.Process.setThreadPriority(config.c);
                StrictMode.ThreadPolicy threadPolicy = config.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 9:
                Callable callable = (Callable) this.target;
                q1.f_2 future = (sf.g_2) ((j6.l_2) this.payload).b;
                try {
                    // The callable's result completes the future through j, and any Exception it
                    // throws completes it through k; an Error is not caught.
                    future.j(callable.call());
                    return;
                } catch (Exception e) {
                    future.k(e);
                    return;
                }
            case 10:
                Runnable runnable = (Runnable) this.payload;
                com.google.android.gms.internal.consent_sdk.d0_2 serialExecutor = (com.google.android.gms.internal.consent_sdk.d0_2) this.target;
                Semaphore semaphore = (Semaphore) serialExecutor.c;
                try {
                    runnable.run();
                    return;
                } finally {
                    semaphore.release();
                    serialExecutor.a();
                }
            case 11:
                // Passes the WebView startup result to the callback's onSuccess.
                Uri uri = WebViewCompat.a;
                ((WebViewCompat.WebViewStartUpCallback) this.target).onSuccess((WebViewStartUpResult) this.payload);
                return;
            case 12:
                // Remove cached favicons whose domain no longer matches any stored record.
                u8.a_2 faviconDb = (u8.a_2) this.target;
                BrowserActivity browserActivity3 = (BrowserActivity) this.payload;
                ArrayList<String> domains;
                synchronized (faviconDb) {
                    SQLiteDatabase readableDatabase = faviconDb.getReadableDatabase();
                    ArrayList<String> loaded = new ArrayList<>();
                    Cursor cursor = readableDatabase.query("Favicon", new String[]{"domain", "image"}, null, null, null, null, null);
                    // On an empty table the cursor already sits after the last row, so nothing is
                    // added and no deletes follow.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        loaded.add(cursor.getString(0));
                        cursor.moveToNext();
                    }
                    cursor.close();
                    readableDatabase.close();
                    domains = loaded;
                }
                new u8.a_2(browserActivity3, "browser.db", null, 1, 1);
                // Records come from three f1.v_2 queries, collected after J(false) and before v()
                // is called.
                ArrayList records = new ArrayList();
                f1.v_2 recordAction = new f1.v_2(browserActivity3);
                recordAction.J(false);
                records.addAll(recordAction.F(browserActivity3, false, 0L));
                records.addAll(recordAction.H(browserActivity3));
                records.addAll(recordAction.G());
                recordAction.v();
                // Each cached domain is compared with j0.g_2.l of every record's f field, so the
                // work grows with domains times records.
                for (String domain : domains) {
                    boolean found = false;
                    Iterator it = records.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (Objects.equals(j0.g_2.l(((u8.b_2) it.next()).f), domain)) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!found) {
                        // Each stale domain is deleted through its own writable database, opened
                        // and closed under the same lock used for reading, and the delete matches
                        // the trimmed domain.
                        synchronized (faviconDb) {
                            SQLiteDatabase writableDatabase = faviconDb.getWritableDatabase();
                            writableDatabase.delete("Favicon", "domain = ?", new String[]{domain.trim()});
                            writableDatabase.close();
                        }
                    }
                }
                return;
            case 13:
                View view = (View) this.target;
                // The keyboard is requested only if the view actually took focus; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                if (view.requestFocus()) {
                    ((InputMethodManager) ((BrowserActivity) this.payload).getSystemService("input_method")).showSoftInput(view, 1);
                    return;
                }
                return;
            case 14:
                // The flag lets only the first party to set it act: if it is already true this
                // timeout does nothing, otherwise payload.d receives null.
                if (((AtomicBoolean) this.target).compareAndSet(false, true)) {
                    Log.w("GMAConsentManager", "App Set ID lookup timed out; continuing without consent sync id.");
                    ((b6.a_2) this.payload).d(null);
                    return;
                }
                return;
            case 15:
                w5.s_2 dialogHolder = (w5.s_2) this.target;
                // A failure while dismissing is printed and ignored, so payload.n() still runs.
                try {
                    Dialog dialog = (Dialog) dialogHolder.b;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((o5.d_2) this.payload).n();
                return;
            case 16:
                i1.c_2 registry = ((x.h_2) this.target).z;
                // The capture callback is dropped from both registry collections, the HashSet b
                // and the ArrayMap c.
                g0.o_2 captureCallback = (g0.o_2) this.payload;
                ((HashSet) registry.b).remove(captureCallback);
                ((ArrayMap) registry.c).remove(captureCallback);
                return;
            case 17:
                x.h_2 control = (x.h_2) this.target;
                // The value from control.v() is read now and captured in the qa.e_2 passed to
                // j0.g_2.q, and that result goes to k0.l_2.g with the payload completer.
                long value = control.v();
                k0.l_2.g(j0.g_2.q(new qa.e_2(control, value)), (androidx.concurrent.futures.b_2) this.payload);
                return;
            case 18:
                b0.f_2 dispatcher = (b0.f_2) this.target;
                TotalCaptureResult captureResult = (TotalCaptureResult) this.payload;
                // Listeners whose b returns true for this result are collected first and removed
                // after the loop, because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                HashSet hashSet = new HashSet();
                HashSet listeners = (HashSet) dispatcher.b;
                Iterator it2 = listeners.iterator();
                while (it2.hasNext()) {
                    x.g_2 listener2 = (x.g_2) it2.next();
                    if (listener2.b(captureResult)) {
                        hashSet.add(listener2);
                    }
                }
                if (!hashSet.isEmpty()) {
                    listeners.removeAll(hashSet);
                    return;
                }
                return;
            case 19:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // Releases the surface, then the texture.
                surface.release();
                surfaceTexture.release();
                return;
            case 20:
                androidx.camera.camera2.internal.i camera = (androidx.camera.camera2.internal.i) this.target;
                x.r0_2 repeatingSession = camera.x_3;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) this.payload;
                // Without a repeating session the completer gets false; otherwise it gets the
                // boolean from camera.a.o for the session as converted by w.
                if (repeatingSession == null) {
                    completer.b(Boolean.FALSE);
                    return;
                }
                completer.b(Boolean.valueOf(camera.a.o(androidx.camera.camera2.internal.i.w(repeatingSession))));
                return;
            case 21:
                ArrayList arrayList5 = (ArrayList) this.payload;
                androidx.camera.camera2.internal.i camera2 = (androidx.camera.camera2.internal.i) this.target;
                x.h_2 cameraControl = camera2.h;
                try {
                    // cameraControl.m() runs in finally, so it follows H even when H throws.
                    camera2.H(arrayList5);
                    return;
                } finally {
                    cameraControl.m();
                }
            case 22:
                androidx.camera.camera2.internal.i camera3 = (androidx.camera.camera2.internal.i) this.target;
                String useCaseId = (String) this.payload;
                camera3.getClass();
                camera3.t("Use case " + useCaseId + " INACTIVE");
                LinkedHashMap linkedHashMap = (LinkedHashMap) camera3.a.b;
                if (linkedHashMap.containsKey(useCaseId)) {
                    j2_2 attachInfo = (j2_2) linkedHashMap.get(useCaseId);
                    // The entry is only marked inactive here and is removed only if its e flag is
                    // also false; K() runs in every case, even for an unknown id.
                    attachInfo.f = false;
                    if (!attachInfo.e) {
                        linkedHashMap.remove(useCaseId);
                    }
                }
                camera3.K();
                return;
            case 23:
                b2_2 observer = (b2_2) this.target;
                // Hands the payload to observer.a.
                observer.a((d2_2) this.payload);
                return;
            // Removes the payload from the set held in the target's b.b.
            case 24:
                ((HashSet) ((x.h_2) this.target).b.b).remove((x.z_2) this.payload);
                return;
            // Passes the payload completer to the target's c.
            case 25:
                ((x.n0) this.target).c((androidx.concurrent.futures.b_2) this.payload);
                return;
            case 26:
                x1.z_2 tagSetter = (x1.z_2) this.target;
                View[] viewArr = (View[]) this.payload;
                // A tag id of -1 means that tag is unused. When p is set, every view gets the
                // current System.nanoTime() under it, and when q is set, that tag is cleared to
                // null on every view.
                if (tagSetter.p != -1) {
                    for (View view2 : viewArr) {
                        view2.setTag(tagSetter.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagSetter.q != -1) {
                    for (View view3 : viewArr) {
                        view3.setTag(tagSetter.q, null);
                    }
                    return;
                }
                return;
            case 27:
                // Calls target.c with the payload string and false.
                Boolean bool = Boolean.FALSE;
                ((com.google.firebase.crashlytics.internal.common.a_2) this.target).c((String) this.payload, bool);
                return;
            case 28:
                com.google.firebase.crashlytics.internal.common.a_2 controller = ((xf.n_2) this.target).g;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                xf.p_2 crashHandler = controller.n;
                // Nothing is written when a crash handler exists and its e flag is set.
                if (crashHandler != null && crashHandler.e.get()) {
                    return;
                }
                // Milliseconds become whole seconds by integer division, so 12_345 ms gives 12.
                long timestampSeconds = currentTimeMillis / 1000;
                String sessionId = controller.e();
                // Without an open session the exception is logged as a warning and dropped.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                } else {
                    zf.c_2 eventMetadata = new zf.c_2(sessionId, Collections.EMPTY_MAP, timestampSeconds);
                    z3_2 writer = controller.m;
                    writer.getClass();
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    // The exception is written with type error, the thread that runs this task,
                    // metadata holding the session id, the seconds and an empty map, and false as
                    // the last argument.
                    writer.n((Exception) this.payload, thread, "error", eventMetadata, false);
                    return;
                }
            default:
                // Any mode above 28 forwards the payload to the target executor.
                Runnable runnable2 = (Runnable) this.payload;
                ((androidx.camera.core.impl.utils.executor.b_2) this.target).execute(runnable2);
                return;
        }
    }

    /**
     * Fixes mode 28; the thread later recorded is the one that executes run, not the one that
     * builds the task.
     */
    public MultiTask(xf.n_2 n_2, Exception exc) {
        this.mode = 28;
        Map map = Collections.EMPTY_MAP;
        this.target = n_2;
        this.payload = exc;
    }
}
