/*
 * One class serves as a shared callback for many unrelated interfaces: Android menus, drawer and
 * pager clicks, a database opener, billing results, camera quirks, window insets, analytics
 * logging and storage, Lottie's network cache, and a file download. Each instance holds a final
 * int kind and an untyped target. Most methods ignore kind and cast target to the one type they
 * need, so an instance only works for the methods matching how it was built. A few methods
 * (createValue, onViewSelected, onNavItemSelected, onPrepareMenu, toString) switch on kind to pick
 * a branch. The constructors and fromText set kind and target together, so a target of the wrong
 * type for a method fails with ClassCastException only when that method runs.
 */
package app.handler;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h1_2;
import androidx.appcompat.widget.l_2;
import androidx.appcompat.widget.r3_2;
import androidx.appcompat.widget.x0_2;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.l0_2;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.SettingsDialog;

import appstate.AppStateHelper;

import app.billing.BillingLifecycle;

import buffers.BufferConfig;

import callbacks.ContextHolder;
import callbacks.ListDialog;
import callbacks.ValueSource;

import camera.CameraSessionState;

import connections.HelperConnection;

import consumers.ItemConsumer;

import app.db.DatabaseOpener;
import app.db.QueryConnection;

import devicequirks.QuirkRegistry;

import download.CacheDownloadTask;

import graphics.InsetValues;

import menu.ActivityHolder;
import menu.OptionsDialog;

import pager.PagerController;

import quirks.QuirkSet;

import result.ResultCallback;

import sqlite.OpenHelper;

import tasks.ConsentCodes;
import tasks.ErrorListener;
import tasks.EventRecorder;
import tasks.LogChannel;
import tasks.LoggingComponent;
import tasks.NetworkCallback;
import tasks.SkipQuestionClickListener;
import tasks.StoredValues;
import tasks.TrackerCore;
import tasks.WorkerThread;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsWrapper;

import com.airbnb.lottie.network.FileExtension;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bytedance.sdk.component.fs.zmn.cn;
import com.bytedance.sdk.component.fs.zmn.fs_2;
import com.bytedance.sdk.component.fs.zmn.rt;
import com.bytedance.sdk.component.fs.zmn.zn;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.g_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.assetpacks.g1_2;
import com.google.android.play.core.assetpacks.u_2;

import io.reactivex.rxjava3.disposables.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.AbstractCollection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import vj.f_2;

/**
 * Shared callback object; {@code kind} selects which behaviour applies to {@code target}.
 */
public class TaggedWrapper
        implements
        ListDialog,
        h1_2,
        r3_2,
        x0_2,
        ActivityHolder,
        SettingsDialog,
        ErrorListener,
        NetworkCallback,
        DatabaseOpener,
        ItemConsumer,
        zn,
        ResultCallback,
        g_2,
        InsetsListener
{
    /**
     * Fixed at construction. Only the kind-switching methods read it, and values not named in a
     * switch fall to that switch's default branch.
     */
    public final int kind;
    /**
     * Public and mutable. Each method casts it on every call, so replacing it changes behaviour
     * from the next call on, and the one-argument constructor leaves it null.
     */
    public Object target;

    /**
     * Target stays null here. Methods that dereference it will throw unless target is assigned
     * afterwards, although shouldUseTorchFor3a treats a null target as false.
     */
    public TaggedWrapper(int type) {
        this.kind = type;
    }

    public TaggedWrapper(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public void c(int index) {
    }

    @SuppressWarnings("unused")
    private final void handleMenuClose(OptionsDialog menu) {
    }

    /**
     * Kind 1 builds a ContextHolder from field b of the ActionHandler target's delegate. Every
     * other kind asks the nested ValueSource target for a value and wraps it in g1_2, so that
     * source runs again on each call.
     */
    @Override
    public Object createValue() {
        switch (kind) {
            case 1:
                return new ContextHolder(((androidx.preference.o_2) ((ActionHandler) target).delegate).b);
            default:
                return new g1_2((u_2) ((ValueSource) target).createValue());
            }
    }

    @Override
    public void accept(Object it) {
        // The cast happens before the f_2.e call, so a non-disposable argument fails with
        // ClassCastException before the value reaches the target's collection.
        a_2 disposable = (a_2) it;
        f_2.e(disposable, "it");
        ((BillingLifecycle) target).disposables.a(disposable);
    }

    /**
     * Only a single-character string is decoded. For example, null, "" or "ab" all yield
     * UNINITIALIZED, because TextUtils.isEmpty is true for null and empty strings, while "x"
     * yields ConsentCodes.fromCode('x'). The result is wrapped with kind 11.
     */
    public static TaggedWrapper fromText(String text) {
        zzjm result = TextUtils.isEmpty(text) || text.length() > 1
                ? zzjm.UNINITIALIZED
                : ConsentCodes.fromCode(text.charAt(0));
        return new TaggedWrapper(11, result);
    }

    @Override
    public QueryConnection open(String fileName) {
        // fileName plays no part in choosing the database. Every call wraps the same helper's
        // database in a new HelperConnection.
        f_2.e(fileName, "fileName");
        return new HelperConnection(((OpenHelper) target).getDatabase());
    }

    @Override
    public boolean onViewSelected(View value) {
        // Kind 7 pages forward, and any other kind treats target as a DrawerLayout.
        switch (kind) {
            case 7:
                ViewPager2 viewPager2 = (ViewPager2) value;
                // The index comes from the clicked pager but is applied to the controller's pager.
                // For example, current item 2 asks for item 3, and the call is made only while
                // that pager's flag r is set. Kind 7 returns true even when nothing moves.
                int nextItem = viewPager2.getCurrentItem() + 1;
                ViewPager2 targetPager = (ViewPager2) ((PagerController) target).pager;
                if (targetPager.r) {
                    targetPager.d(nextItem);
                }
                return true;

            default:
                DrawerLayout drawerLayout = (DrawerLayout) target;
                boolean consumed = false;
                // Returns true only when both DrawerLayout checks pass and b has been called on
                // the view, and false otherwise.
                if (DrawerLayout.k(value) && drawerLayout.g(value) != 2) {
                    drawerLayout.b(value);
                    consumed = true;
                }
                return consumed;
            }
    }

    /**
     * Forwards all five arguments unchanged and returns nothing.
     */
    @Override
    public void onNetworkResult(String url, int status, IOException exception, byte[] response, Map map) {
        ((com.google.android.gms.measurement.internal.b_2) target).y(url, status, exception, response, map);
    }

    public File getNetworkCacheDir() {
        com.airbnb.lottie.c_2 this_composition = (com.airbnb.lottie.c_2) target;
        // getClass() throws NullPointerException at this point when target is null, before the
        // cache directory is touched.
        this_composition.getClass();
        File file_a = new File(this_composition.a.getCacheDir(), "lottie_network_cache");
        // A plain file holding the directory's name is removed first, so that mkdirs can create
        // the directory. mkdirs' result is not checked, so the returned File may still be missing.
        if (file_a.isFile()) {
            file_a.delete();
        }
        if (!file_a.exists()) {
            file_a.mkdirs();
        }
        return file_a;
    }

    /**
     * Removes every run of non-word characters from the key (anything outside letters, digits and
     * underscore). For example, key "a/b-c" gives "lottie_cache_abc" followed by the extension
     * string, with ".temp" placed before that extension when temporary is true.
     */
    public static String cacheFileName(String key, FileExtension fileExtension, boolean temporary) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(key.replaceAll("\\W+", ""));
        String str = fileExtension.a;
        if (temporary) {
            str = ".temp".concat(str);
        }
        sb.append(str);
        return sb.toString();
    }

    @Override
    public void onPurchaseResult(Object it) {
        ActivityResult result_a = (ActivityResult) it;
        ProxyBillingActivityV2 _this = (ProxyBillingActivityV2) target;
        _this.getClass();
        Intent data = result_a.b;
        // A missing result intent gives null extras, which stay null on success.
        Bundle extras = (data == null)
                ? null
                : data.getExtras();
        int resultCode = result_a.a;
        // -1 is Activity.RESULT_OK. Any other code ensures extras exist and tags them with error
        // reason 134 and a details string carrying the code.
        if (resultCode != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            o_2.i("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                    "External offer flow finished with error resultCode: " + resultCode);
        }
        // The response code sent to the receiver is read from the data intent and is independent
        // of resultCode, so a non-OK result can still send 0.
        int responseCode = o_2.e(data, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = _this.A;
        // With no receiver the result is only logged, but the activity still finishes below.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras);
        } else {
            o_2.i("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (responseCode != 0) {
            o_2.i("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }
        // Runs on every path, so this activity closes once per result.
        _this.finish();
    }

    public boolean shouldUseTorchFor3a() {
        TorchFlashRequiredFor3aUpdateQuirk torchFlashRequiredFor3aUpdateQuirk = (TorchFlashRequiredFor3aUpdateQuirk) target;
        boolean useTorch = false;
        // A null quirk means false. With the quirk present, API levels below 28 always use the
        // torch, and on 28 and later the torch is used whenever stateFor(a, 5) returns anything
        // other than 5.
        if (torchFlashRequiredFor3aUpdateQuirk != null) {
            if (Build.VERSION.SDK_INT < 28) {
                useTorch = true;
            } else if (CameraSessionState.stateFor(torchFlashRequiredFor3aUpdateQuirk.a, 5) != 5) {
                useTorch = true;
            }
        }
        // Recorded whether or not the torch is chosen.
        AppStateHelper.record("UseFlashModeTorchFor3aUpdate");
        return useTorch;
    }

    @Override
    public boolean onNavItemSelected(OptionsDialog menu, MenuItem item) {
        // Both branches return false for every item.
        switch (kind) {
            case 6:
                ActionHandler action_a = ((Toolbar) target).O;
                return false;

            default:
                NavigationView _this = (NavigationView) target;
                _this.getClass();
                return false;
        }
    }

    /**
     * The data is written under the temporary name for key, inside the directory that
     * getNetworkCacheDir prepares. The outer finally closes inputStream even when opening the
     * output file throws, and the inner finally closes the file even when a read or write fails.
     */
    public File saveToCache(String key, InputStream inputStream, FileExtension output) throws IOException {
        String fileName = cacheFileName(key, output, true);
        File fileIn = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream fileOut = new FileOutputStream(fileIn);
            try {
                // Copies in chunks of at most 1024 bytes. For example, a 2500-byte stream that
                // fills each read is written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int readCount = inputStream.read(buffer);
                    if (readCount == -1) {
                        break;
                    }
                    fileOut.write(buffer, 0, readCount);
                }
                fileOut.flush();
            } finally {
                fileOut.close();
            }
        } finally {
            inputStream.close();
        }
        return fileIn;
    }

    @Override
    public void logError(String s, String s2, Bundle logBundle) {
        // Only an empty or null s is accepted here. Any other value throws IllegalStateException
        // after the core null check.
        boolean empty = TextUtils.isEmpty(s);
        EventRecorder recorder = (EventRecorder) this.target;
        if (!empty) {
            ((TrackerCore) recorder.core).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }

        TrackerCore core = (TrackerCore) recorder.core;

        core.clock.getClass();

        // Logged as event "_err" with origin "auto", the given bundle and the current wall-clock
        // time. s2 is not used.
        recorder.logEvent("auto", "_err", logBundle, true, true, System.currentTimeMillis());
    }

    public void logEvent(zzs eventType, String message, List logArgs, boolean hasArgs1, boolean hasArgs2) {
        LogChannel channel;
        // The event type's ordinal is mapped through the generated switch table, and unmapped
        // values reach the default branch and log as verbose.
        int index = tasks.h1_2.$SwitchMap$com$google$android$gms$internal$measurement$zzs[eventType.ordinal()];
        LoggingComponent component = (LoggingComponent) this.target;
        switch (index) {
            case 1:
                channel = component.log().debug;
                break;
            case 2:
                // Error and warning each have three channels. hasArgs1 picks the monitored one,
                // otherwise hasArgs2 picks the plain one, and if neither is set the not-monitored
                // channel is used.
                if (hasArgs1) {
                    channel = component.log().errorMonitored;
                } else {
                    if (hasArgs2) {
                        channel = component.log().error;
                    } else {
                        channel = component.log().errorNotMonitored;
                    }
                }
                break;
            case 3:
                if (hasArgs1) {
                    channel = component.log().warnMonitored;
                } else {
                    if (hasArgs2) {
                        channel = component.log().warn;
                    } else {
                        channel = component.log().warnNotMonitored;
                    }
                }
                break;
            case 4:
                channel = component.log().info;
                break;
            default:
                channel = component.log().verbose;
                break;
        }
        // The list's first element always comes before message. For example, [x, y] becomes
        // logTwoArgs(x, message, y). Empty lists and lists of four or more log only the message
        // and drop the arguments.
        int argCount = logArgs.size();
        if (argCount != 1) {
            if (argCount != 2) {
                if (argCount != 3) {
                    channel.logMessage(message);
                } else {
                    channel.logThreeArgs(logArgs.get(0), message, logArgs.get(1), logArgs.get(2));
                }
            } else {
                channel.logTwoArgs(logArgs.get(0), message, logArgs.get(1));
            }
        } else {
            channel.logOneArg(logArgs.get(0), message);
        }
    }

    @Override
    public WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        ScrimInsetsFrameLayout _this = (ScrimInsetsFrameLayout) target;
        // The Rect is created on first use and then reused, holding the latest left, top, right
        // and bottom insets.
        if (_this.b == null) {
            _this.b = new Rect();
        }
        _this.b.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset());
        _this.a(insets);
        InsetsImpl impl = insets.impl;
        // Drawing is skipped when the system insets equal InsetValues.EMPTY or when field a is
        // null after a(insets).
        _this.setWillNotDraw(impl.getSystemInsets().equals(InsetValues.EMPTY) || impl == null && false || _this.a == null);
        WeakHashMap registry = ViewSupport.registry;
        _this.postInvalidateOnAnimation();
        // Returns the consumed insets, so views further down receive nothing from this dispatch.
        return impl.consume();
    }

    @Override
    public void a(int status) {
    }

    @Override
    public void onPrepareMenu(OptionsDialog menu) {
        // Only kind 6 does anything, and every other kind is a no-op.
        switch (kind) {
            case 6:
                Toolbar _this = (Toolbar) target;
                l_2 menuView_h = _this.a.t;
                // When t is null or its f() is false, s() is called on each presenter in G.c.
                // Iterating a CopyOnWriteArrayList walks a snapshot, so presenters added during
                // the loop are not visited.
                if (menuView_h == null || !menuView_h.f()) {
                    for (l0_2 menuPresenter_a : (CopyOnWriteArrayList<l0_2>) _this.G.c) {
                        menuPresenter_a.a.s();
                    }
                }
                // The menu is forwarded to O only when it is set.
                ActionHandler action_a = _this.O;
                if (action_a != null) {
                    action_a.onPrepareMenu(menu);
                }
                break;

            default:
                break;
        }
    }

    public void recordEvent(String action, Bundle logEvent) {
        TrackerCore core = (TrackerCore) target;
        WorkerThread worker = core.worker;
        // Both checks run before the restriction test, so a call from the wrong thread fails even
        // when nothing would be stored.
        TrackerCore.checkWorker(worker);
        worker.checkOnThread();
        if (!core.isRestricted()) {
            String str = null;
            // An empty bundle leaves str null, and nothing is stored. Otherwise the action becomes
            // the path and each key becomes a query parameter. For example, action "" with {k:"v"}
            // becomes "auto?k=v".
            if (!logEvent.isEmpty()) {
                if (action.isEmpty()) {
                    action = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(action);
                for (String key : logEvent.keySet()) {
                    builder.appendQueryParameter(key, logEvent.getString(key));
                }
                str = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str)) {
                StoredValues storage = core.storage;
                TrackerCore.checkStorage(storage);
                // The URL and the time are stored together, and later hasStoredTimestamp and
                // isSessionExpired read that time.
                storage.lastEventUrl.put(str);
                TrackerCore.checkStorage(storage);
                core.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                storage.lastEventTime.put(currentTimeMillis);
            }
        }
    }

    public boolean hasStoredTimestamp() {
        StoredValues storage = ((TrackerCore) target).storage;
        TrackerCore.checkStorage(storage);
        // Only a positive stored time counts, so 0 (nothing recorded) returns false.
        if (storage.lastEventTime.get() > 0L) {
            return true;
        }
        return false;
    }

    public boolean isSessionExpired() {
        if (hasStoredTimestamp()) {

            TrackerCore core = (TrackerCore) target;

            core.clock.getClass();

            long currentTimeMillis = System.currentTimeMillis();
            StoredValues storage = core.storage;
            TrackerCore.checkStorage(storage);
            // Expired only when the elapsed time is strictly greater than the timeout. For
            // example, stored 1000, now 5000 and timeout 3000 give 4000 > 3000, so true, while a
            // timeout of 4000 gives false.
            if (currentTimeMillis - storage.lastEventTime.get() > core.config.getLong(null, SkipQuestionClickListener.sessionTimeout)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 20:
                // Kind 20 renders fixed notification settings around the target Notification, and
                // every other kind uses Object.toString.
                return "ForegroundServiceConfig{notificationId=17301506, " +
                        "notificationChannelId='filedownloader_channel', " +
                        "notificationChannelName='Filedownloader', " +
                        "notification=" + (Notification) target + ", " +
                        "needRecreateChannelId="
                        + true
                        + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void zmn(fs_2 downloadRequest, IOException ioException) {
        // Fails with code 30000. The exception message may be null and is passed through
        // unchanged.
        String message = ioException.getMessage();
        CacheDownloadTask.fail((CacheDownloadTask) target, 30000, message);
    }

    @Override
    public void zmn(fs_2 downloadRequest, rt downloadResponse) {
        CacheDownloadTask task = (CacheDownloadTask) target;
        // Failure codes follow the order of the checks: 30002 for no response, the response's own
        // code and message when it did not succeed, 30003 when no stream is available, and 30001
        // for anything thrown while reading or writing.
        if (downloadResponse != null) {
            InputStream inputStream = null;
            cn responseBody = null;
            try {
                task.successful = downloadResponse.fb();
                if (task.successful) {
                    responseBody = downloadResponse.hhw();
                    if (task.successful && responseBody != null) {
                        // totalLength is the expected final file size, counting bytes already on
                        // disk. For example, startOffset 100 plus a body length of 900 gives 1000.
                        task.totalLength = responseBody.zmn() + task.startOffset;
                        inputStream = responseBody.zn();
                    }
                    if (inputStream != null) {
                        int bufferSize = BufferConfig.size;
                        byte[] buffer = new byte[bufferSize];
                        long writePosition = task.startOffset;
                        task.listener.cyb();
                        int buffered = 0;
                        long totalRead = 0L;
                        while (true) {
                            // Each read asks only for the buffer's free space, so buffered never
                            // exceeds bufferSize.
                            int readIs = inputStream.read(buffer, buffered, bufferSize - buffered);
                            // The loop ends only when the stream is exhausted and no bytes are
                            // waiting, so a final partial buffer is written before it exits.
                            if (readIs == -1 && buffered == 0) {
                                break;
                            }
                            if (readIs != -1) {
                                buffered += readIs;
                                totalRead += (long) readIs;
                            }
                            // flush at every full buffer, at the end of the content and at the end of the stream
                            if (readIs == -1 || totalRead % bufferSize == 0L || totalRead == task.totalLength - task.startOffset) {
                                // The seek and write happen under task.lock, the same object
                                // waiting threads wait on, so a notified thread sees the bytes
                                // already written.
                                synchronized (task.lock) {
                                    RandomAccessFile randomAccessFile = task.output;
                                    int position = Long.valueOf(writePosition).intValue();
                                    task.listener.olo();
                                    try {
                                        randomAccessFile.seek((long) position);
                                        randomAccessFile.write(buffer, 0, buffered);
                                    } catch (Throwable th) {
                                        // write failures end the download
                                        throw th;
                                    }
                                    // Wakes one waiting thread once the bytes on disk (startOffset
                                    // + totalRead) reach waitTarget. A waitTarget of -1 disables
                                    // this.
                                    if (task.waiting && task.waitTarget > -1L && task.startOffset + totalRead >= task.waitTarget) {
                                        task.lock.notify();
                                    }
                                }
                                // The next write starts right after this one, and the buffer
                                // refills from index 0.
                                writePosition += (long) buffered;
                                buffered = 0;
                            }
                        }
                    } else {
                        CacheDownloadTask.fail(task, 30003, "input_stream is empty");
                    }
                } else {
                    CacheDownloadTask.fail(task, downloadResponse.zn(), downloadResponse.btk());
                }
            } catch (Throwable th) {
                CacheDownloadTask.fail(task, 30001, th.getMessage());
            } finally {
                // each close is attempted even if an earlier one fails
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Throwable th) {
                }
                try {
                    if (responseBody != null) {
                        responseBody.close();
                    }
                } catch (Throwable th) {
                }
                try {
                    downloadResponse.close();
                } catch (Throwable th) {
                }
                try {
                    // Completion requires the file to have reached totalLength.
                    if (task.successful && task.cacheFile.length() == task.totalLength) {
                        CacheDownloadTask.complete(task);
                    }
                } catch (Throwable th) {
                }
            }
        } else {
            CacheDownloadTask.fail(task, 30002, "response is empty");
        }
    }

    public TaggedWrapper(List list) {
        // Kind 21 keeps the list as target, and no method shown reads it.
        this.kind = 21;
        this.target = (AbstractCollection) list;
    }

    public TaggedWrapper(OpenHelper openHelper) {
        // Kind 16 is the opener used by open, which reads this helper's database.
        this.kind = 16;
        f_2.e(openHelper, "openHelper");
        this.target = openHelper;
    }

    public TaggedWrapper() {
        this.kind = 8;
        // Kind 8 takes its quirk from the global QuirkRegistry rather than from a passed set.
        this.target = (SmallDisplaySizeQuirk) QuirkRegistry.quirks.get(SmallDisplaySizeQuirk.class);
    }

    public TaggedWrapper(QuirkSet quirks, int type) {
        this.kind = type;
        // Kind 10 looks up the torch quirk that shouldUseTorchFor3a reads, and any other type
        // looks up the capture-session quirk instead.
        switch (type) {
            case 10:
                this.target = (TorchFlashRequiredFor3aUpdateQuirk) quirks.get(TorchFlashRequiredFor3aUpdateQuirk.class);
                return;
            default:
                this.target = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
        }
    }
}
