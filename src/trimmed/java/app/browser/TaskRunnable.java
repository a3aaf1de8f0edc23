/*
 * Runs one of several app-level UI actions on target, chosen by kind: 8 updates the weekly
 * purchase screen, 9 shows a toast, 10 refreshes the download list, 11 and 24 refresh the photo
 * and video albums, 27 invokes a dialog callback, and 28 hides a banner. Any other kind, such as 0
 * or 23, falls to the default branch, which casts target to MyCollapsibleBannerView and hides it,
 * throwing ClassCastException for a target of another type.
 */
package app.browser;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EventReceiver;
import kotlin.jvm.internal.Intrinsics;

import com.lanbenix.adsmodule.MyBannerView;
import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.calculator.lock.R;

import dialog.DialogCallback;

import downloads.DownloadItem;

import processing.ContentHolder;

import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        boolean z;
        switch (this.kind) {
            case 8:
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.target;
                List list = DualWeeklyPurchaseActivity.WEEKLY_PRODUCT_IDS;
                // While offers are not shown, marks billing ready, sets purchaseState to false and
                // refreshes the plan UI; once shown, the task does nothing.
                if (!dualWeeklyPurchaseActivity.offersShown) {
                    dualWeeklyPurchaseActivity.billingReady = true;
                    dualWeeklyPurchaseActivity.purchaseState.setValue(Boolean.FALSE);
                    dualWeeklyPurchaseActivity.refreshPlanUi();
                    return;
                }
                return;
            case 9:
                DownloadService downloadService = (DownloadService) this.target;
                int serviceState = DownloadService.serviceState;
                Toast.makeText(downloadService.getApplicationContext(), downloadService.getString(R.string.link_is_available), Toast.LENGTH_SHORT).show();
                return;
            case 10:
                // target is an EventReceiver whose own target is the DownloadService; the list is
                // copied into an array sized to it, stored on listHolder, then refreshed.
                DownloadService downloadService2 = (DownloadService) ((EventReceiver) this.target).target;
                ContentHolder listHolder = downloadService2.listHolder;
                ArrayList arrayList = downloadService2.downloadItems;
                listHolder.getClass();
                DownloadItem[] downloadItems = new DownloadItem[arrayList.size()];
                listHolder.contents = downloadItems;
                arrayList.toArray(downloadItems);
                listHolder.refresh();
                return;
            case 11:
                PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) this.target;
                RecyclerView.Adapter photoAlbumAdapter = photoAlbumActivity.photoAlbumAdapter;
                // An unset lateinit field throws Kotlin's UninitializedPropertyAccessException
                // naming the field, so the throw null below only ends the branch.
                if (photoAlbumAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAlbumAdapter");
                    throw null;
                }
                photoAlbumAdapter.notifyDataSetChanged();
                PhotoAlbumItem photoAlbumItem = photoAlbumActivity.downloadAlbum;
                if (photoAlbumItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadAlbum");
                    throw null;
                }
                // Shows the empty state only if the download album, default album and items list
                // are all empty; e.g. sizes 0, 0 and 2 give false. Selection resets in both cases.
                if (photoAlbumItem.getAlbumSize() == 0) {
                    PhotoAlbumItem photoAlbumItem2 = photoAlbumActivity.defaultAlbum;
                    if (photoAlbumItem2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultAlbum");
                        throw null;
                    } else if (photoAlbumItem2.getAlbumSize() == 0 && photoAlbumActivity.items.size() == 0) {
                        z = true;
                        photoAlbumActivity.updateEmptyState(z);
                        photoAlbumActivity.resetSelection();
                        return;
                    }
                }
                z = false;
                photoAlbumActivity.updateEmptyState(z);
                photoAlbumActivity.resetSelection();
                return;
            case 24:
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) this.target;
                RecyclerView.Adapter videoAlbumAdapter = videoAlbumActivity.videoAlbumAdapter;
                if (videoAlbumAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAlbumAdapter");
                    throw null;
                }
                // The adapter redraws first so updateEmptyState and exitSelectMode act after the
                // list is refreshed.
                videoAlbumAdapter.notifyDataSetChanged();
                videoAlbumActivity.updateEmptyState();
                videoAlbumActivity.exitSelectMode();
                return;
            case 27:
                ((DialogCallback) this.target).invoke();
                return;
            // Kind 28 hides a MyBannerView; both banner kinds set GONE, which also frees the
            // banner's layout space.
            case 28:
                ((MyBannerView) this.target).setVisibility(View.GONE);
                return;
            default:
                ((MyCollapsibleBannerView) this.target).setVisibility(View.GONE);
                return;
        }
    }
}
