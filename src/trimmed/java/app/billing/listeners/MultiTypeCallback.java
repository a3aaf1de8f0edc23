/*
 * A callback object whose role is set by an integer kind and an untyped target, here serving
 * RxJava's Consumer and SingleObserver along with named billing, consent and dialog methods. The
 * interface methods that use target cast it to their role's type, so each instance works only
 * through the methods of the role it was built for. The single-int constructor creates the target
 * itself for kinds 13 and 25. For other kinds it stores the large-JPEG quirk that
 * findJpegEndOffset asks whether a scan is needed.
 */
package app.billing.listeners;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ads.preload.ConsentCallback;

import album.AlbumEvent;

import app.billing.PurchaseDao;
import app.billing.PurchasesResponseListener;
import app.dispatch.DownloadCleanupTask;
import app.executor.TaskExecutors;
import app.photoview.PhotoHideTask;
import app.tasks.DelayedDismissTask;
import app.video.HideVideoTask;
import app.video.VideoViewRemoveTask;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.ui.YearlyPurchaseActivity;
import com.lanbenix.languagepicker.splash.BaseSplashActivity;
import com.lanbenix.languagepicker.splash.BaseSplashWithOnboardingActivity;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogFragment;

import hidephoto.HidePhotoRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;




public final class MultiTypeCallback implements PurchasesResponseListener, DialogCallback, io.reactivex.rxjava3.functions.Consumer,
        ConfirmDialog, io.reactivex.rxjava3.core.SingleObserver, PurchaseDao, ConsentCallback {
    /**
     * Picks the branch in onConfirm, accept and toString. createCollectionItemInfo fixes it at 23.
     */
    public final int kind;
    /**
     * The object the role acts on. Its runtime type must match the cast in whichever method is
     * called.
     */
    public final Object target;

    public MultiTypeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps CollectionItemInfo.obtain(rowIndex i, rowSpan i2, columnIndex i3, columnSpan i4,
     * heading z, selected z2). The booleans come first here but last in obtain.
     */
    public static MultiTypeCallback createCollectionItemInfo(boolean z, boolean z2, int i, int i2, int i3, int i4) {
        return new MultiTypeCallback(23, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    @Override
    public void onCanRequestAds() {
        ((BaseSplashWithOnboardingActivity) this.target).goToNextStep();
    }

    @Override
    public void clear2() {
        BaseSplashActivity baseSplashActivity = (BaseSplashActivity) this.target;
        BillingActivityLifeCycle billingManager = baseSplashActivity.billingManager;
        // When billingManager is still null, the call does nothing and is not retried.
        if (billingManager != null) {
            baseSplashActivity.d.a(billingManager);
        }
    }

    @Override
    public List getPendingPurchases() {
        return ((BaseSplashActivity) this.target).getSubscriptionIds();
    }

    @Override
    public void onConfirm() {
        Object target = this.target;
        switch (kind) {
            // Kind 1 runs on a new thread rather than serialExecutor, so it does not wait behind
            // jobs queued there.
            case 1:
                new Thread(new DownloadCleanupTask(this, 0)).start();
                return;
            case 4:
                int i_4 = HidePhotoActivity.DEFAULT_VALUE;
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) target;
                // Progress is shown before the job is queued, so it is visible while the work
                // runs.
                hidePhotoActivity.setProgressText(R.string.waiting);
                hidePhotoActivity.showProgress();
                TaskExecutors.getInstance().serialExecutor.execute(new HidePhotoRunnable(hidePhotoActivity, 2));
                return;
            case 12:
                TaskExecutors.getInstance().serialExecutor.execute(new PhotoHideTask(this, 0));
                return;
            case 15:
                int i_2 = HideVideoActivity.DEFAULT_VALUE;
                HideVideoActivity hideVideoActivity = (HideVideoActivity) target;
                hideVideoActivity.setProgressText(R.string.waiting);
                hideVideoActivity.showProgress();
                TaskExecutors.getInstance().serialExecutor.execute(new HideVideoTask(hideVideoActivity, 1));
                return;
            // Every kind not listed, including 0, lands here and queues VideoViewRemoveTask.
            default:
                TaskExecutors.getInstance().serialExecutor.execute(new VideoViewRemoveTask(this, 0));
                return;
        }
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // SingleObserver's contract delivers this before onSuccess or onError, so the activity
        // holds the disposable before any result arrives.
        int i_2 = PhotoViewRecycleBinActivity.DEFAULT_POSITION;
        ((PhotoViewRecycleBinActivity) target).addDisposable(disposable);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (kind) {
            // Kind 6 only null-checks the event. Any AlbumEvent triggers a full refreshAlbums.
            case 6:
                Intrinsics.checkNotNullParameter((AlbumEvent) obj, "it");
                ((PhotoAlbumActivity) target).refreshAlbums();
                return;
            default:
                // Any other kind expects a List and replaces videoList's contents rather than
                // appending. An uninitialized adapter throws after the list has already been
                // replaced.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) target;
                videoAlbumActivity.videoList.clear();
                videoAlbumActivity.videoList.addAll((Collection) list);
                RecyclerView.Adapter videoAlbumAdapter = videoAlbumActivity.videoAlbumAdapter;
                if (videoAlbumAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAlbumAdapter");
                    throw null;
                }
                videoAlbumAdapter.notifyDataSetChanged();
                videoAlbumActivity.updateEmptyState();
                return;
        }
    }

    /**
     * Returns the offset just past the JPEG end-of-image marker when the quirk applies, else the array length.
     */
    public int findJpegEndOffset(byte[] bArr) {
        // The scan runs when the quirk exists and its check holds: a listed device model or an
        // array over 10,000,000 bytes.
        if ((LargeJpegImageQuirk) this.target != null && ((LargeJpegImageQuirk) this.target).shouldCheckInvalidJpegData(bArr)) {
            // Starts after the 2-byte start-of-image marker and walks segments. Each segment needs
            // 0xFF at offset and a big-endian length at offset+2 and offset+3.
            int offset = 2;
            int endOffset;
            while (true) {
                scan: {
                    if (offset + 4 <= bArr.length) {
                        // -1 is 0xFF. Any other byte ends the walk with -1, so the whole length is
                        // returned.
                        byte marker = bArr[offset];
                        if (marker == -1) {
                            int position = offset + 2;
                            // The length counts its own two bytes, so the next marker is at offset
                            // + length + 2. For example, FF E0 00 10 at offset 2 moves offset to
                            // 20.
                            int segmentLength = (bArr[position] & 0xff) << 8 | bArr[offset + 3] & 0xff;
                            // -38 is 0xDA, start of scan. The following bytes are searched one at
                            // a time for the end-of-image pair FF D9, which is -1 followed by -39.
                            if (marker == -1 && bArr[offset + 1] == -38) {
                                while (true) {
                                    // endOffset is the index just past the pair: a pair at 100 and
                                    // 101 gives 102. Running off the end yields -1.
                                    endOffset = position + 2;
                                    if (endOffset > bArr.length) {
                                        break scan;
                                    }
                                    if (bArr[position] == -1 && bArr[position + 1] == -39) {
                                        break;
                                    }
                                    position++;
                                }
                                break;
                            }
                            offset += segmentLength + 2;
                            continue;
                        }
                    }
                }
                endOffset = -1;
                break;
            }
            // Both a missing end marker and a walk that stopped early fall back to the whole
            // array.
            if (endOffset != -1) {
                return endOffset;
            }
            return bArr.length;
        }
        return bArr.length;
    }

    @Override
    public void onConsentComplete() {
        ((BaseSplashWithOnboardingActivity) this.target).finishOnboarding();
    }

    @Override
    public void onCancel() {
        int kind = this.kind;
    }

    @Override
    public void onError(Throwable th2) {
        // Errors are only printed. The screen is left unchanged.
        Intrinsics.checkNotNullParameter(th2, "e");
        th2.printStackTrace();
    }

    @Override
    public void onSuccess(Object obj) {
        List photoItems = (List) obj;
        Intrinsics.checkNotNullParameter(photoItems, "photoItems");
        int i_2 = PhotoViewRecycleBinActivity.DEFAULT_POSITION;
        PhotoViewRecycleBinActivity photoViewRecycleBinActivity = (PhotoViewRecycleBinActivity) this.target;
        // Defaults to 0 when the extra is missing. When no id matches, currentPosition keeps its
        // previous value, limited to the last index of the refreshed list.
        long longExtra = photoViewRecycleBinActivity.getIntent().getLongExtra("recycle_bin_id_key", 0L);
        Collection collection = (Collection) photoItems;
        int size = collection.size();
        // The first item whose id equals the extra sets currentPosition. With ids [5, 9, 12] and
        // an extra of 9, the position becomes 1.
        for (int i = 0; i < size; i++) {
            if (((PhotoItem) photoItems.get(i)).getId() == longExtra) {
                photoViewRecycleBinActivity.currentPosition = i;
                break;
            }
        }
        // The list is cleared and refilled in place, and the adapter is notified only after the
        // new contents are in.
        ArrayList items = photoViewRecycleBinActivity.photoItems;
        items.clear();
        items.addAll(collection);
                androidx.viewpager.widget.PagerAdapter pagerAdapter = photoViewRecycleBinActivity.pagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        pagerAdapter.notifyDataSetChanged();
        com.bumptech.glide.i binding = photoViewRecycleBinActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An empty list returns before any pager move or title update, so both keep their old
        // state.
        if (items.isEmpty()) {
            return;
        }
        // Clamping happens only after the emptiness check. With 4 items and a stale position of 6,
        // the position becomes 3.
        if (photoViewRecycleBinActivity.currentPosition >= items.size()) {
            photoViewRecycleBinActivity.currentPosition = items.size() - 1;
        }
        int currentPosition = photoViewRecycleBinActivity.currentPosition;
        ViewPager viewPager = binding.j;
        // false jumps straight to the page without smooth scrolling.
        viewPager.setCurrentItem(currentPosition, false);
        com.bumptech.glide.i binding2 = photoViewRecycleBinActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String displayName = ((PhotoItem) items.get(photoViewRecycleBinActivity.currentPosition)).getDisplayName();
        binding2.b.setText(displayName);
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i_2 = YearlyPurchaseActivity.DEFAULT_INDEX;
        YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) this.target;
        // The purchases argument is not read; only hasActivePurchase decides. With no active
        // purchase, the screen stays open.
        if (yearlyPurchaseActivity.hasActivePurchase()) {
            com.bumptech.glide.RecycleFileHelper.setPremiumUser(yearlyPurchaseActivity, true);
            yearlyPurchaseActivity.onPurchaseUpdated(billingResult);
            // -1 is Activity.RESULT_OK. It is set before finish so the caller receives it.
            yearlyPurchaseActivity.setResult(-1);
            yearlyPurchaseActivity.finish();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                // Only kind 10 appends its ConfirmDialogFragment target to the default text.
                return super.toString() + "{fragment=" + (ConfirmDialogFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void saveAll(List list) {
    }

    /**
     * Forwards to the activity's onNavigationReady. No stored data is touched here.
     */
    @Override
    public void deleteAll() {
        ((BaseSplashActivity) target).onNavigationReady();
    }

    /**
     * Returns the activity's in-app id list.
     */
    @Override
    public List getPurchases() {
        return ((BaseSplashActivity) target).getInAppIds();
    }

    @Override
    public void updateStatus(int code, String message) {
        // Only the message's null check runs; the code and message are otherwise ignored.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public MultiTypeCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                // Initial capacity 0, load factor 0.75 and accessOrder true, so iteration runs
                // from the least to the most recently accessed entry.
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            case 25:
                this.target = new AtomicBoolean(false);
                return;
            default:
                // Any other kind stores the quirk lookup result. If that result is null,
                // findJpegEndOffset returns the full array length.
                this.target = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(LargeJpegImageQuirk.class);
                return;
        }
    }
}
