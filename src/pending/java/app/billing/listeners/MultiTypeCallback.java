/*
 * One class plays many unrelated callback roles. Each instance stores an integer kind and an
 * untyped target, and the interface methods that use target cast it to the type their role
 * expects. onConfirm, accept and toString branch on kind, while the other methods assume a
 * suitable target whatever the kind. Calling a method on an instance built for a different role
 * therefore fails with ClassCastException. The two-argument constructor takes the target from the
 * caller, while the single-int and typed constructors build it themselves.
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
import android.widget.TextView;

import androidx.appcompat.widget.d2_2;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.z0_2;
import androidx.recyclerview.widget.i0_2;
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
import com.elrelin.caculator.lock.widget.MyViewPager;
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

import launcher.ExecutorHolder;

import p0.n_2;

import threads.NamedThreadFactory;

public final class MultiTypeCallback implements PurchasesResponseListener, DialogCallback, jd.h_2, k0.a_2, pi.b_2,
        z0_2, d2_2, ConfirmDialog, n8.g_2, mi.m_2, pi.d_2, PurchaseDao, ConsentCallback, vf.a_2 {
    /**
     * Picks the branch in onConfirm, accept and toString. The typed constructors fix it at 7, 18
     * or 27, and createCollectionItemInfo fixes it at 23.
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
     * heading z, selected z2) as a kind-23 instance. The booleans come first here but last in
     * obtain.
     */
    public static MultiTypeCallback createCollectionItemInfo(boolean z, boolean z2, int i, int i2, int i3, int i4) {
        return new MultiTypeCallback(23, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    @Override
    public void onNextStep() {
        ((BaseSplashWithOnboardingActivity) this.target).goToNextStep();
    }

    @Override
    public void onBillingReady() {
        BaseSplashActivity baseSplashActivity = (BaseSplashActivity) this.target;
        BillingActivityLifeCycle billingManager = baseSplashActivity.billingManager;
        // When billingManager is still null, the call does nothing and is not retried.
        if (billingManager != null) {
            baseSplashActivity.d.a(billingManager);
        }
    }

    @Override
    public List getSubscriptionIds() {
        return ((BaseSplashActivity) this.target).getSubscriptionIds();
    }

    @Override
    public void onConfirm() {
        Object target = this.target;
        switch (kind) {
            // Kind 1 runs on a new thread instead of serialExecutor, so it does not wait behind
            // jobs queued there.
            case 1:
                new Thread(new DownloadCleanupTask(this, 0)).start();
                return;
            case 4:
                int i_4 = HidePhotoActivity.DEFAULT_VALUE;
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) target;
                // Progress is shown before the job is queued, so it is visible while the
                // background work runs.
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
    public ViewGroup.LayoutParams R() {
        // Both dimensions are -2, ViewGroup.LayoutParams.WRAP_CONTENT.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public void a(io.reactivex.rxjava3.disposables.a_2 disposable) {
        int i_2 = PhotoViewRecycleBinActivity.DEFAULT_POSITION;
        ((PhotoViewRecycleBinActivity) target).addDisposable(disposable);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 6:
                // Kind 6 only null-checks the event. Any AlbumEvent triggers a full refreshAlbums.
                Intrinsics.checkNotNullParameter((AlbumEvent) obj, "it");
                ((PhotoAlbumActivity) target).refreshAlbums();
                return;
            default:
                // Any other kind expects a List and replaces videoList's contents rather than
                // appending. An uninitialized adapter throws only after the list has already been
                // replaced.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) target;
                videoAlbumActivity.videoList.clear();
                videoAlbumActivity.videoList.addAll((Collection) list);
                i0_2 videoAlbumAdapter = videoAlbumActivity.videoAlbumAdapter;
                if (videoAlbumAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAlbumAdapter");
                    throw null;
                }
                videoAlbumAdapter.notifyDataSetChanged();
                videoAlbumActivity.updateEmptyState();
                return;
        }
    }

    @Override
    public ne.i0_2 apply(Object obj) {
        return k0.l_2.e(((r.a_2) this.target).apply(obj));
    }

    /**
     * Cancels pending hover callbacks and schedules a delayed task for the hovered menu.
     */
    @Override
    public void d(o.k menu, o.m_2 item) {
        o.e_2 popup = (o.e_2) target;
        Handler handler = popup.f;
        o.d_2 none = null;
        // A null token removes every pending callback and message on this handler, including
        // delayed tasks posted for other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList holders = popup.h;
        int size = holders.size();
        int currentIndex = 0;
        // Linear search for the holder whose b is the same menu instance (==). If none matches,
        // currentIndex becomes -1 and the method returns with nothing posted.
        while (true) {
            if (currentIndex >= size) {
                currentIndex = -1;
                break;
            }
            if (menu == ((o.d_2) holders.get(currentIndex)).b) {
                break;
            }
            currentIndex++;
        }
        if (currentIndex == -1) {
            return;
        }
        int nextIndex = currentIndex + 1;
        // Takes the holder after the match, or null when the match is the last one. With three
        // holders and a match at index 2, nextIndex 3 gives null.
        o.d_2 nextHolder = nextIndex < holders.size() ? (o.d_2) holders.get(nextIndex) : none;
        DelayedDismissTask runnable = new DelayedDismissTask(this, nextHolder, item, menu, 8);
        // Posted for uptime plus 200 ms with menu as the token, so n(menu, ...) or the next call
        // here can remove it before it runs.
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        popup.f.postAtTime(runnable, menu, uptimeMillis);
    }

    @Override
    public x0_2 e(Class cls, m3.c_2 extras) {
        vj.b_2 modelClass = vj.h_2.a(cls);
        m3.d_2[] initializers = (m3.d_2[]) this.target;
        // Searches a copy, so the stored array is only read.
        m3.d_2[] initializersCopy = Arrays.copyOf(initializers, initializers.length);
        Intrinsics.checkNotNullParameter(initializersCopy, "initializers");
        int length = initializersCopy.length;
        int index = 0;
        x0_2 viewModel;
        m3.d_2 match;
        // The first match wins. With duplicate entries for one class, the later entries are never
        // used.
        while (true) {
            viewModel = null;
            if (index >= length) {
                match = null;
                break;
            }
            match = initializersCopy[index];
            if (match.a.equals(modelClass)) {
                break;
            }
            index++;
        }
        if (match != null) {
            uj.l_2 initializer = match.b;
            if (initializer != null) {
                viewModel = (x0_2) initializer.invoke(extras);
            }
        }
        // No match, a null initializer and an initializer returning null all end in the same
        // IllegalArgumentException naming the class.
        if (viewModel == null) {
            String message = "No initializer set for given class " + modelClass.b();
            throw new IllegalArgumentException(message.toString());
        }
        return viewModel;
    }

    @Override
    public void f(ArrayList list, boolean z) {
        n8.b_2 callback = ((o8.d_2) this.target).c;
        list.size();
        // Only when z is true are the listed elements removed from the target's a collection,
        // under that collection's own lock. When z is false the call changes nothing.
        if (z) {
            synchronized (((o8.d_2) this.target).a) {
                ((o8.d_2) this.target).a.removeAll(list);
            }
            return;
        }
    }

    /**
     * Returns the offset just past the JPEG end-of-image marker when the quirk applies, else the array length.
     */
    public int findJpegEndOffset(byte[] bArr) {
        // The scan runs only when the quirk is present and one of three tests holds. These are: a
        // Samsung brand with the upper-cased model in LargeJpegImageQuirk.a,
        // LargeJpegImageQuirk.e() returning true, or data over 10,000,000 bytes. Because && binds
        // tighter than ||, the brand test applies only to the model check.
        if ((LargeJpegImageQuirk) this.target != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.e()
                || bArr.length > 10000000)) {
            // Starts after the 2-byte start-of-image marker and walks segments. Each segment needs
            // 0xFF at offset and a big-endian length in the bytes at offset+2 and offset+3.
            int offset = 2;
            int endOffset;
            while (true) {
                scan: {
                    if (offset + 4 <= bArr.length) {
                        // -1 is the byte 0xFF. Any other byte here leaves the labelled block,
                        // setting -1, so the full length is returned.
                        byte marker = bArr[offset];
                        if (marker == -1) {
                            int position = offset + 2;
                            // The length counts its own two bytes, so the next marker sits at
                            // offset + length + 2. For example, FF E0 00 10 at offset 2 moves
                            // offset to 20.
                            int segmentLength = (bArr[position] & 0xff) << 8 | bArr[offset + 3] & 0xff;
                            // -38 is 0xDA, start of scan. The data after it is searched byte by
                            // byte for the end-of-image pair FF D9, which is -1 followed by -39.
                            if (marker == -1 && bArr[offset + 1] == -38) {
                                while (true) {
                                    // endOffset is the index just past the pair: a pair at 100 and
                                    // 101 gives 102. Running off the end breaks out of the
                                    // labelled block and yields -1.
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
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).A;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).z;
    }

    @Override
    public void h(Bundle bundle) {
        ((jf.c_2) (jf.b_2) this.target).a("clx", "_ae", bundle);
    }

    @Override
    public int i() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public int j() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) this.target;
        // Measured width minus the collapsed padding on both sides, plus the values
        // getPaddingStart and getPaddingEnd return. For example, 200 - 16*2 + 12 + 20 = 200.
        return extendedFab.getMeasuredWidth() - extendedFab.getCollapsedPadding() * 2 + extendedFab.z + extendedFab.A;
    }

    @Override
    public void onFinish() {
        ((BaseSplashWithOnboardingActivity) this.target).finishOnboarding();
    }

    /**
     * Removes only the callbacks posted with this menu as token, leaving those of other menus
     * queued.
     */
    @Override
    public void n(o.k menu, o.m_2 item) {
        ((o.e_2) this.target).f.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onCancel() {
        int kind = this.kind;
    }

    @Override
    public void onError(Throwable th2) {
        // Errors are only printed. The recycle-bin screen is left as it was.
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
        // previous value, limited to the last index of the new list.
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
        // Clamps to the last index, or to 0 for an empty list. With 3 items and a stale position
        // of 5, it becomes 2.
        if (photoViewRecycleBinActivity.currentPosition >= size) {
            photoViewRecycleBinActivity.currentPosition = Math.max(size - 1, 0);
        }
        // The list is cleared and refilled in place before the adapter is notified, so the adapter
        // is told only after the new contents are present.
        ArrayList items = photoViewRecycleBinActivity.photoItems;
        items.clear();
        items.addAll(collection);
        s4.a_2 pagerAdapter = photoViewRecycleBinActivity.pagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        pagerAdapter.g();
        com.bumptech.glide.i binding = photoViewRecycleBinActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int currentPosition = photoViewRecycleBinActivity.currentPosition;
        ViewPager viewPager = (MyViewPager) binding.j;
        viewPager.v = false;
        viewPager.v(currentPosition, 0, false, false);
        com.bumptech.glide.i binding2 = photoViewRecycleBinActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An empty list returns here, before items.get, which would throw at position 0.
        if (items.isEmpty()) {
            return;
        }
        String displayName = ((PhotoItem) items.get(photoViewRecycleBinActivity.currentPosition)).getDisplayName();
        ((TextView) binding2.b).setText(displayName);
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i_2 = YearlyPurchaseActivity.DEFAULT_INDEX;
        YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) this.target;
        // The purchases argument is not read; only hasActivePurchase decides. With no active
        // purchase, nothing happens and the screen stays open.
        if (yearlyPurchaseActivity.hasActivePurchase()) {
            com.bumptech.glide.d_2.v(yearlyPurchaseActivity, true);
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
    public void onProductsLoaded(List list) {
    }

    @Override
    public void onNavigationReady() {
        ((BaseSplashActivity) target).onNavigationReady();
    }

    @Override
    public List getInAppIds() {
        return ((BaseSplashActivity) target).getInAppIds();
    }

    @Override
    public void onBillingError(int code, String message) {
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
            case 26:
                ExecutorHolder executorHolder = new ExecutorHolder();
                // The queue is unbounded, so with core and maximum both at 3, a fourth concurrent
                // task waits in the queue instead of starting a new thread.
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                executorHolder.queue = queue;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 15L, TimeUnit.SECONDS, queue, new NamedThreadFactory("LauncherTask"));
                // Lets even the core threads exit after 15 idle seconds, so an idle pool holds no
                // threads.
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                executorHolder.executor = threadPoolExecutor;
                this.target = executorHolder;
                return;
            default:
                // Any other kind stores the quirk lookup result. If that result is null,
                // findJpegEndOffset returns the full array length.
                this.target = (LargeJpegImageQuirk) m0.a_2.a.g(LargeJpegImageQuirk.class);
                return;
        }
    }

    @Override
    public Object applyArray(Object obj) {
        Object[] values = (Object[]) obj;
        // Exactly three elements are required. A 2-element array throws with "Array of size 3
        // expected but got 2".
        if (values.length != 3) {
            throw new IllegalArgumentException("Array of size 3 expected but got " + values.length);
        }
        Object first = values[0];
        Object second = values[1];
        Object third = values[2];
        return ((pi.c_2) this.target).U(first, second, third);
    }

    /**
     * Kind 7 holds the initializer array that e searches by class.
     */
    public MultiTypeCallback(m3.d_2[] initializers) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.target = initializers;
    }

    /**
     * Kind 18 wraps a GestureDetector built with a null Handler.
     */
    public MultiTypeCallback(BaseActivity baseActivity, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.kind = 18;
        this.target = new GestureDetector(baseActivity, simpleOnGestureListener, null);
    }

    public MultiTypeCallback(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 27;
        // At API 25 and above the target is a u2.e_2, and below that an n_2. Both receive the same
        // three values in the same order.
        this.target = Build.VERSION.SDK_INT >= 25 ? new u2.e_2(uri, clipDescription, uri2) : new n_2(15, uri, clipDescription, uri2);
    }
}
