/*
 * Gives one class the roles of RxJava consumer, mapper, three-way combiner, and single and
 * completable observer, plus ad-close, dialog and purchase-store callbacks. Each instance holds a
 * kind and a target. Every method casts target to the type its role needs and delegates to it, and
 * methods that switch on kind use it to choose between screens. A target of the wrong type fails
 * only when the method runs, with a ClassCastException.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ads.preload.AdCloseListener;
import app.billing.PurchaseDao;
import app.billing.BillingLifecycle;
import app.executor.TaskExecutors;
import app.recyclebin.RecycleBinRefreshTask;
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
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import purchases.PurchaseQuery;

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

public final class MultiTypeDelegate implements AdCloseListener, DialogCallback,
        Consumer, SingleObserver, Function, PurchaseDao,
        CompletableObserver, Function3 {
    /**
     * Fixed at construction; read only by the methods that switch on it.
     */
    public final int kind;
    /**
     * Left null by the (int, boolean) constructor, so methods that dereference target fail for
     * such instances.
     */
    public Object target;

    public MultiTypeDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTypeDelegate(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 20 around a platform CollectionInfo. Since obtain takes rows, columns, hierarchical,
     * selection mode, the flag moves to third place and i3 to last.
     */
    public static MultiTypeDelegate obtainCollectionInfo(int i, int i2, int i3, boolean z) {
        return new MultiTypeDelegate(20, AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3));
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    /**
     * Nests the bundle under "parameters" next to "name", one entry per key. The name "open" with
     * the bundle {count=2} gives {"name":"open","parameters":{"count":2}}.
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
     * Adds the billing lifecycle as an observer of the splash activity's lifecycle only when it
     * exists.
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
     * This, getPendingPurchases and deleteAll pass through to the splash activity in target;
     * saveAll stores nothing.
     */
    @Override
    public List getPurchases() {
        return ((BaseSplashWithOnboardingActivity) this.target).getPurchases();
    }

    /**
     * getFlags, getSource, getClip and getWrapped read the platform ContentInfo set by the kind-15
     * constructor.
     */
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Kind 1 turns off the download settings switch. Other kinds show a waiting progress on
     * RecycleBinActivity before queueing a RecycleBinRefreshTask, so the progress is visible while
     * the task runs.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 1:
                ((DownloadSettingsActivity) this.target).binding.switchView.setChecked(false);
                return;
            default:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) this.target;
                recycleBinActivity.setProgressText(R.string.waiting);
                recycleBinActivity.showProgress();
                TaskExecutors.getInstance().serialExecutor.execute(new RecycleBinRefreshTask(recycleBinActivity, false, 1));
                return;
        }
    }

    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * A stat size of -1 means the descriptor is not a regular file, and it is closed before
     * throwing. Otherwise the channel comes from an AutoCloseInputStream, which closes the
     * descriptor once the stream itself is closed.
     */
    public FileChannel openFileChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    /**
     * RxJava Function3 that refreshes a VideoAlbumActivity. Its default and download albums are
     * emptied and refilled from the first two arguments, and both albums must already be set or it
     * throws. The folder list is filtered, so folders with 2, 0 and 5 videos yield the first and
     * third.
     */
    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        VideoAlbumItem groupDefault = (VideoAlbumItem) obj;
        VideoAlbumItem groupDownload = (VideoAlbumItem) obj2;
        List groupVideoFolder = (List) obj3;
        VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) this.target;
        VideoAlbumItem videoAlbumItem = videoAlbumActivity.defaultAlbum;
        if (videoAlbumItem == null) {
            throw null;
        }
        videoAlbumItem.getVideos().clear();
        VideoAlbumItem videoAlbumItem2 = videoAlbumActivity.defaultAlbum;
        if (videoAlbumItem2 == null) {
            throw null;
        }
        videoAlbumItem2.getVideos().addAll(groupDefault.getVideos());
        VideoAlbumItem videoAlbumItem3 = videoAlbumActivity.downloadAlbum;
        if (videoAlbumItem3 == null) {
            throw null;
        }
        videoAlbumItem3.getVideos().clear();
        VideoAlbumItem videoAlbumItem4 = videoAlbumActivity.downloadAlbum;
        if (videoAlbumItem4 == null) {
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
     * Kind 10 gives the disposable to PhotoViewActivity; other kinds add it to BrowserActivity's
     * composite, matching the split in onError.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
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
     * Updates the photo album's empty state from the Boolean and redraws the adapter; a null value
     * or a missing adapter throws.
     */
    @Override
    public void accept(Object obj) {
        Boolean it = (Boolean) obj;
        boolean booleanValue = it.booleanValue();
        PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) this.target;
        photoAlbumActivity.updateEmptyState(booleanValue);
        RecyclerView.Adapter adapter = photoAlbumActivity.photoAlbumAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            throw null;
        }
    }

    /**
     * Kind 13 joins two zipped purchase results. The array must hold two Pairs; their second lists
     * are concatenated in-app first and the subscription pair's first value is kept, so [a] and
     * [b, c] give [a, b, c]. Other kinds wrap obj in a one-element array for the Function in
     * target and reject a null result.
     */
    @Override
    public Object apply(Object obj) throws Throwable {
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
                ((BillingLifecycle) purchaseQuery.lifecycle).getClass();
                ArrayList mergedList = new ArrayList();
                mergedList.addAll((Collection) inAppList.getSecond());
                mergedList.addAll((Collection) subscriptionList.getSecond());
                return new Pair(subscriptionList.getFirst(), mergedList);
            default:
                Object r = ((Function) this.target).apply(new Object[]{obj});
                Objects.requireNonNull(r, "The zipper returned a null value");
                return r;
        }
    }

    /**
     * Completion goes to BrowserActivity.onLoadComplete for every kind.
     */
    @Override
    public void onComplete() {
        BrowserActivity.onLoadComplete((BrowserActivity) this.target);
    }

    /**
     * Finishes the DownloadActivity in target after the ad is dismissed.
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
     * Kind 10 prints the stack trace; any other kind shows the error message as a short toast on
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

    /**
     * Every kind passes the emitted list to PhotoViewActivity.updatePhotos.
     */
    @Override
    public void onSuccess(Object obj) {
        List it = (List) obj;
        PhotoViewActivity.updatePhotos((PhotoViewActivity) this.target, it);
    }

    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Kinds 9 and 15 append the wrapped fragment or ContentInfo; the rest fall back to Object's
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
    public List getPendingPurchases() {
        return ((BaseSplashWithOnboardingActivity) this.target).getPendingPurchases();
    }

    @Override
    public void updateStatus(int i, String str) {
    }

    /**
     * Kind 29 holds a plain Object; any other kind leaves target null.
     */
    public MultiTypeDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 29:
                this.target = new Object();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 15; getClass throws NullPointerException for a null ContentInfo before it is stored.
     */
    public MultiTypeDelegate(ContentInfo contentInfo) {
        this.kind = 15;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Kind 16 for a view. From API 30, target is the androidx SoftwareKeyboardControllerCompat for
     * the view; on older versions it is a MultiTypeHandler with the same view.
     */
    public MultiTypeDelegate(View view) {
        this.kind = 16;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new androidx.core.view.SoftwareKeyboardControllerCompat(view);
            return;
        }
        this.target = new MultiTypeHandler(19, view);
    }
}
