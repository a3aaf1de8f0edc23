/*
 * Bundles many unrelated callback roles into one class. Each instance pairs a kind number with a
 * target slot, and every method casts target to the type its role needs and delegates to it.
 * Methods that switch on kind use it to pick between targets, such as a photo screen or a browser
 * screen; the rest depend on the target's type alone. Constructors either take the target directly
 * or build it, as for connection handlers and insets controllers. Pairing a kind with the wrong
 * target type surfaces only when a method runs, as a ClassCastException.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.i0_2;

import ads.preload.AdCloseListener;
import analytics.AnalyticsEventReceiver;
import app.billing.BillingCallback;
import app.billing.BillingLifecycle;
import app.executor.TaskExecutors;
import app.recyclebin.RecycleBinRefreshTask;
import breadcrumbs.BreadcrumbSource;
import camera.ConfigBundle;
import camera.ConfigProvider;
import camera.ConfigReader;
import channels.ChannelSource;
import checks.StateChecks;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.languagepicker.splash.BaseSplashWithOnboardingActivity;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadSettingsActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import compat.CompatCallback;
import compat.InsetsControllerImpl;
import completion.CompletionCallback;
import components.ComponentProvider;
import config.RuntimeConfig;
import connection.ConnectionHandler;
import connection.DefaultConnectionHandler;
import connection.FallbackConnectionHandler;
import content.ContentInfoDelegate;
import crashlog.BreadcrumbHandler;
import crashlog.BreadcrumbTask;
import crashlog.CrashLogCore;
import encoders.JsonEncoderConfig;
import encoders.JsonEncoderContext;
import fab.SizeSpec;
import functions.TriFunction;
import functions.ValueConsumer;
import functions.ValueMapper;
import futures.ChainedFuture;
import futures.FutureList;
import observers.CompletionObserver;
import observers.SingleResultObserver;
import purchases.PurchaseQuery;
import validation.ArgChecks;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeDelegate implements AdCloseListener, DialogCallback, CompletionCallback, ContentInfoDelegate,
        ValueConsumer, SizeSpec, SingleResultObserver, ChannelSource, ValueMapper, CompatCallback, BillingCallback,
        CompletionObserver, TriFunction, ConnectionHandler, ConfigProvider, BreadcrumbSource, AnalyticsEventReceiver {
    /**
     * Set once at construction; only the methods with a switch read it.
     */
    public final int kind;
    /**
     * Not final: registerBreadcrumbHandler replaces it after construction.
     */
    public Object target;

    public MultiTypeDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The flag is ignored and target stays null, which logAnalyticsEvent tolerates until a handler
     * is registered.
     */
    public MultiTypeDelegate(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 20 wrapping a platform CollectionInfo. obtain takes rows, columns, hierarchical,
     * selection mode, so z goes third and i3 last. For example (4, 2, 1, false) gives 4 rows, 2
     * columns, selection mode 1, not hierarchical.
     */
    public static MultiTypeDelegate obtainCollectionInfo(int i, int i2, int i3, boolean z) {
        return new MultiTypeDelegate(20, AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3));
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    /**
     * Builds an object with a name and a parameters object holding one entry per bundle key. A
     * bundle {count=2} under the name "open" gives {"name":"open","parameters":{"count":2}}. A NaN
     * or infinite number throws JSONException.
     */
    public static String buildEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * The target must be a ConfigBundle, handed back as its ConfigReader.
     */
    @Override
    public ConfigReader getConfig() {
        return (ConfigBundle) this.target;
    }

    /**
     * This and the other connection methods forward unchanged to the ConnectionHandler in target,
     * which the single-int constructor builds.
     */
    @Override
    public boolean sendText(String str, String str2, boolean z) {
        return ((ConnectionHandler) this.target).sendText(str, str2, z);
    }

    /**
     * Attaches the billing lifecycle to the activity's lifecycle registry only when one exists;
     * with none, nothing happens.
     */
    @Override
    public void clear2() {
        BaseSplashWithOnboardingActivity baseSplashWithOnboardingActivity = (BaseSplashWithOnboardingActivity) this.target;
        BillingActivityLifeCycle billingActivityLifeCycle = baseSplashWithOnboardingActivity.billingLifecycle;
        if (billingActivityLifeCycle != null) {
            baseSplashWithOnboardingActivity.lifecycleRegistry.addObserver(billingActivityLifeCycle);
        }
    }

    /**
     * Binds the completer to the target future once, so a second call fails the state check. Kind
     * 3 expects a ChainedFuture and any other kind a FutureList. The returned string labels the
     * future.
     */
    @Override
    public Object bindCompleter(androidx.concurrent.futures.b_2 completer) {
        switch (this.kind) {
            case 3:
                ChainedFuture chainedFuture = (ChainedFuture) this.target;
                StateChecks.requireState("The result can only set once!", chainedFuture.completer == null);
                chainedFuture.completer = completer;
                return "FutureChain[" + chainedFuture + "]";
            default:
                FutureList futureList = (FutureList) this.target;
                StateChecks.requireState("The result can only set once!", futureList.completer == null);
                futureList.completer = completer;
                return "ListFuture[" + this + "]";
        }
    }

    /**
     * After this call target is the handler, so logAnalyticsEvent starts forwarding events to it.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        this.target = breadcrumbHandler;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * This, getPendingPurchases and deleteAll forward to the splash activity in target; saveAll
     * does nothing.
     */
    @Override
    public List getPurchases() {
        return ((BaseSplashWithOnboardingActivity) this.target).getPurchases();
    }

    /**
     * The ContentInfo accessors read the platform object stored by the kind-15 constructor;
     * ContentInfo exists from API 31.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Kind 1 switches the download settings toggle off. Any other kind first shows a waiting
     * progress on the RecycleBinActivity and then queues a RecycleBinRefreshTask on the serial
     * executor, so the progress is up while the task runs.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 1:
                ((Switch) ((DownloadSettingsActivity) this.target).binding.switchView).setChecked(false);
                return;
            default:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) this.target;
                recycleBinActivity.setProgressText(R.string.waiting);
                recycleBinActivity.showProgress();
                TaskExecutors.getInstance().serialExecutor.execute(new RecycleBinRefreshTask(recycleBinActivity, false, 1));
                return;
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public boolean isReady() {
        return ((ConnectionHandler) this.target).isReady();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * getStatSize returns -1 for descriptors that are not regular files, such as pipes, and the
     * descriptor is closed before throwing so it is not left open. Otherwise the channel comes
     * from an AutoCloseInputStream, which closes the descriptor when the stream is closed.
     */
    @Override
    public FileChannel openFileChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    /**
     * Square params from the collapsed size; getWidth, getHeight and both padding getters likewise
     * report the button's collapsed values.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    @Override
    public void initialize(Context context) {
        ((ConnectionHandler) this.target).initialize(context);
    }

    /**
     * Refills the activity's default and download albums with the videos of the first two
     * arguments, then filters the folders of the third argument. Both albums must already be set
     * on the activity, or it throws. Folders holding 3, 0 and 1 videos yield a list of the first
     * and third.
     */
    @Override
    public Object mergeAlbumGroups(Object obj, Object obj2, Object obj3) {
        VideoAlbumItem groupDefault = (VideoAlbumItem) obj;
        VideoAlbumItem groupDownload = (VideoAlbumItem) obj2;
        List groupVideoFolder = (List) obj3;
        vj.f_2.e(groupDefault, "groupDefault");
        vj.f_2.e(groupDownload, "groupDownload");
        vj.f_2.e(groupVideoFolder, "groupVideoFolder");
        VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) this.target;
        VideoAlbumItem videoAlbumItem = videoAlbumActivity.defaultAlbum;
        if (videoAlbumItem == null) {
            vj.f_2.m("defaultAlbum");
            throw null;
        }
        videoAlbumItem.getVideos().clear();
        VideoAlbumItem videoAlbumItem2 = videoAlbumActivity.defaultAlbum;
        if (videoAlbumItem2 == null) {
            vj.f_2.m("defaultAlbum");
            throw null;
        }
        videoAlbumItem2.getVideos().addAll(groupDefault.getVideos());
        VideoAlbumItem videoAlbumItem3 = videoAlbumActivity.downloadAlbum;
        if (videoAlbumItem3 == null) {
            vj.f_2.m("downloadAlbum");
            throw null;
        }
        videoAlbumItem3.getVideos().clear();
        VideoAlbumItem videoAlbumItem4 = videoAlbumActivity.downloadAlbum;
        if (videoAlbumItem4 == null) {
            vj.f_2.m("downloadAlbum");
            throw null;
        }
        videoAlbumItem4.getVideos().addAll(groupDownload.getVideos());
        // Only folders that still contain videos are returned
        ArrayList nonEmptyFolders = new ArrayList();
        for (Object folder : (Iterable) groupVideoFolder) {
            if (!((VideoAlbumItem) folder).getVideos().isEmpty()) {
                nonEmptyFolders.add(folder);
            }
        }
        return nonEmptyFolders;
    }

    /**
     * Does nothing until a handler is registered. The event text is "$A$:" plus the JSON from
     * buildEventJson. It is timed in milliseconds since the core's startTime, so a start at 1000
     * and a call at 1500 gives 500. It is then submitted as a BreadcrumbTask to the core's common
     * worker. A serialization failure logs a warning and drops the event.
     */
    @Override
    public void logAnalyticsEvent(String str, Bundle bundle) {
        BreadcrumbHandler breadcrumbHandler = (BreadcrumbHandler) this.target;
        if (breadcrumbHandler != null) {
            try {
                String str2 = "$A$:" + MultiTypeDelegate.buildEventJson(str, bundle);
                CrashLogCore core = breadcrumbHandler.core;
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new BreadcrumbTask(core, elapsed, str2, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Encodes obj as JSON with the encoders and null policy of the JsonEncoderConfig in target.
     * The writer is flushed before its text is read, and on IOException the text written so far is
     * returned.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig encoderConfig = (JsonEncoderConfig) this.target;
            JsonEncoderContext encoderContext = new JsonEncoderContext(stringWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.defaultEncoder, encoderConfig.ignoreNulls);
            encoderContext.add(obj);
            encoderContext.finish();
            encoderContext.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Clamped at zero, so the result is never negative: 300 minus 280 minus 40 is -20, returned as
     * 0.
     */
    public int getAvailableWidth() {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.n);
    }

    /**
     * Kind 10 hands the disposable to PhotoViewActivity, and any other kind adds it to
     * BrowserActivity's composite. onError splits the same way, while onSuccess always targets
     * PhotoViewActivity and onComplete always targets BrowserActivity.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.a_2 disposable) {
        switch (this.kind) {
            case 10:
                ((PhotoViewActivity) this.target).addDisposable(disposable);
                return;
            default:
                ((BrowserActivity) this.target).compositeDisposable.add(disposable);
                return;
        }
    }

    /**
     * Takes a Boolean, updates the photo album's empty state and redraws its adapter; a null value
     * or an unset adapter throws.
     */
    @Override
    public void accept(Object obj) {
        Boolean it = (Boolean) obj;
        vj.f_2.e(it, "it");
        boolean booleanValue = it.booleanValue();
        PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) this.target;
        photoAlbumActivity.updateEmptyState(booleanValue);
        i0_2 adapter = photoAlbumActivity.photoAlbumAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            vj.f_2.m("photoAlbumAdapter");
            throw null;
        }
    }

    /**
     * Kind 13 merges two zipped purchase query results. Exactly two Pairs are required; their
     * lists are joined in-app first, then subscriptions, and paired with a value from the
     * subscription pair, so [a] and [b, c] give [a, b, c]. Any other kind wraps obj in a
     * one-element array, passes it to a mapper reached through target, and rejects a null result,
     * since RxJava does not carry nulls.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                Object[] zipResults = (Object[]) obj;
                if (zipResults.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + zipResults.length);
                }
                Object oIn1 = zipResults[0];
                Object oIn2 = zipResults[1];
                PurchaseQuery purchaseQuery = (PurchaseQuery) this.target;
                Pair inAppList = (Pair) oIn1;
                Pair subscriptionList = (Pair) oIn2;
                vj.f_2.e(inAppList, "inAppList");
                vj.f_2.e(subscriptionList, "subscriptionList");
                ((BillingLifecycle) purchaseQuery.lifecycle).getClass();
                ArrayList mergedList = new ArrayList();
                mergedList.addAll((Collection) inAppList.b);
                mergedList.addAll((Collection) subscriptionList.b);
                return new Pair(subscriptionList.a, mergedList);
            default:
                Object r = ((ValueMapper) ((io.reactivex.rxjava3.internal.operators.single.b_2) this.target).c).apply(new Object[]{obj});
                Objects.requireNonNull(r, "The zipper returned a null value");
                return r;
        }
    }

    /**
     * Forwards completion to BrowserActivity.onLoadComplete for every kind.
     */
    @Override
    public void onComplete() {
        BrowserActivity.onLoadComplete((BrowserActivity) this.target);
    }

    @Override
    public boolean hasFeature(int i) {
        return ((ConnectionHandler) this.target).hasFeature(i);
    }

    @Override
    public byte readByte(int i) {
        return ((ConnectionHandler) this.target).readByte(i);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public boolean isConnected() {
        return ((ConnectionHandler) this.target).isConnected();
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public boolean setMode(int i) {
        return ((ConnectionHandler) this.target).setMode(i);
    }

    /**
     * Finishes the DownloadActivity in target once the ad is dismissed.
     */
    @Override // ads.preload.AdCloseListener
    public void onAdClosed() {
        ((DownloadActivity) this.target).finish();
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
        }
    }

    /**
     * Kind 10 only prints the stack trace; other kinds show the message as a short toast on
     * BrowserActivity.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 10:
                th.printStackTrace();
                return;
            default:
                Toast.makeText((BrowserActivity) this.target, th.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        List it = (List) obj;
        PhotoViewActivity.updatePhotos((PhotoViewActivity) this.target, it);
    }

    @Override
    public void connect() {
        ((ConnectionHandler) this.target).connect();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Kinds 9 and 15 add the wrapped fragment or ContentInfo to the text; others use Object's
     * form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            case 15:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void saveAll(List list) {
    }

    @Override
    public void deleteAll() {
        ((BaseSplashWithOnboardingActivity) this.target).deleteAll();
    }

    @Override
    public void disconnect() {
        ((ConnectionHandler) this.target).disconnect();
    }

    @Override
    public List getPendingPurchases() {
        return ((BaseSplashWithOnboardingActivity) this.target).getPendingPurchases();
    }

    @Override
    public void updateStatus(int i, String str) {
        vj.f_2.e(str, "message");
    }

    /**
     * Kind 29 holds a bare Object. Any other kind builds its connection handler here, default or
     * fallback as RuntimeConfig.current.enabled reads at this moment, so later config changes do
     * not swap it.
     */
    public MultiTypeDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 29:
                this.target = new Object();
                return;
            default:
                this.target = RuntimeConfig.current.enabled ? new DefaultConnectionHandler() : new FallbackConnectionHandler();
                return;
        }
    }

    /**
     * getClass makes a null ContentInfo throw NullPointerException before it is stored.
     */
    public MultiTypeDelegate(ContentInfo contentInfo) {
        this.kind = 15;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Kind 8 keeps the executor as target after requiring a non-null provider.
     */
    public MultiTypeDelegate(ComponentProvider componentProvider, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 8;
        ArgChecks.requireNotNull(componentProvider);
        this.target = executor;
    }

    /**
     * WindowInsetsController exists from API 30, so from there target is an InsetsControllerImpl
     * bound to the view; older versions get a MultiTypeHandler for the same view.
     */
    public MultiTypeDelegate(View view) {
        this.kind = 16;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(19, view);
            controllerImpl.view = view;
            this.target = controllerImpl;
            return;
        }
        this.target = new MultiTypeHandler(19, view);
    }

    /**
     * No version check is made here, since the WindowInsetsController parameter itself only exists
     * from API 30.
     */
    public MultiTypeDelegate(WindowInsetsController windowInsetsController) {
        this.kind = 16;
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(19, null);
        controllerImpl.insetsController = windowInsetsController;
        this.target = controllerImpl;
    }
}
