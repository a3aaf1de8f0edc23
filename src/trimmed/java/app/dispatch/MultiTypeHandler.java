/*
 * Provides one object that serves as an RxJava single observer, consumer and three-argument
 * function, and as a dialog, consent and ad-load callback. The final int kind picks the branch
 * inside shared methods, and target holds the object that branch casts to. Constructors place an
 * activity, view, database, connection, file, content-info builder, camera characteristics,
 * completer, quirk or empty ArrayDeque in target. Download-table methods need the (int, Object)
 * constructor to supply a SQLiteDatabase. Any method called while target holds another type throws
 * ClassCastException at its cast.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.languagepicker.splash.BaseSplashActivity;
import com.lanbenix.languagepicker.splash.NonBillingBaseSplashWithOnboardingActivity;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.navigationrail.NavigationRailView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import ads.preload.ConsentCallback;
import app.browser.TaskRunnable;
import app.executor.TaskExecutors;
import app.video.VideoViewTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirks;
import events.AlbumUpdateEvent;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.SingleObserver;

public class MultiTypeHandler implements
        SingleObserver,
        Consumer,
        DialogCallback,
        Function3,
        ConsentCallback,
        AdLoadCallback {
    // Selects which of the handled callbacks this instance serves.
    public final int kind;

    /**
     * Set by the constructors and read with a cast in nearly every method; it is public and not
     * final, so callers can also replace it later.
     */
    public Object target;

    /**
     * Stores kind only and ignores the flag; target stays null, which the view helpers tolerate by
     * returning early.
     */
    public MultiTypeHandler(int k, boolean b) {
        kind = k;
    }

    public MultiTypeHandler(int k, Object o) {
        this.kind = k;
        target = o;
    }

    /**
     * Fixes kind at 8 and keeps whatever the quirk list returns for IncorrectJpegMetadataQuirk.
     */
    public MultiTypeHandler(Quirks quirks) {
        kind = 8;
        target = quirks.get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * The switch has only a default branch, so every kind gets an empty ArrayDeque of initial
     * capacity 0 as target.
     */
    public MultiTypeHandler(int k) {
        kind = k;
        switch (k) {
            default:
                target = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * Fixes kind at 18 and creates a platform ContentInfo.Builder, a class added in API 31, so
     * this constructor needs that level.
     */
    public MultiTypeHandler(ClipData data, int flags) {
        kind = 18;
        target = new ContentInfo.Builder(data, flags);
    }

    /**
     * Kind 13 replaces the recycle bin's file list and refreshes its adapter and bottom bar. Every
     * other kind reloads the video album and ignores the event payload.
     */
    @Override
    public void accept(Object data) {
        switch (kind) {
            case 13: {
                List result = (List) data;
                RecycleBinActivity activity = (RecycleBinActivity) target;
                activity.fileList.clear();
                ArrayList files = activity.fileList;
                files.addAll((Collection) result);
                RecyclerView.Adapter adapter = activity.mAdapter;
                if (adapter == null) {
                    // throw null raises a NullPointerException, so a missing adapter stops the
                    // refresh before notifyDataSetChanged.
                    throw null;
                }
                adapter.notifyDataSetChanged();
                activity.updateBottomBar(files.isEmpty());
                return;
            }
            default: {
                ((VideoAlbumActivity) target).loadVideos();
                return;
            }
        }
    }

    /**
     * Returns 1.0, the unzoomed factor.
     */
    public float getDefaultZoom() {
        return 1.0F;
    }



    /**
     * Writes status -2 and the given progress into sofar for the row; other columns keep their
     * values.
     */
    public void pauseProgress(int id, long progress) {
        ContentValues values = new ContentValues();
        values.put("status", (byte) -2);
        values.put("sofar", progress);
        updateRow(id, values);
    }



    /**
     * An IOException from opening or closing the stream is swallowed, so callers get no error from
     * that step.
     */
    public void closeConnection() {
        try {
            ((URLConnection) target).getInputStream().close();
        } catch (IOException e) {
        }

    }

    /**
     * Gives the HTTP status for an HttpURLConnection and 0 for other connection types such as a
     * file: URL.
     */
    public int getResponseCode() throws IOException {
        URLConnection connection = (URLConnection) target;
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            return 0;
        }
    }

    public void onTaskCancelled(int id) {

    }

    /**
     * Returns without action on a null target; otherwise hides the soft keyboard for the view's
     * window token.
     */
    public void hideKeyboard() {
        View view = (View) target;
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Queues a VideoViewTask for the video activity with argument 2 on the serialExecutor instead
     * of running it on the caller's thread.
     */
    @Override
    public void onConfirm() {
        VideoViewActivity activityContext = (VideoViewActivity) target;
        TaskExecutors.getInstance().serialExecutor.execute(new VideoViewTask(activityContext, 2));
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Picks the view that should get the keyboard. It uses the window's current focus, or the
     * target itself when it is in edit mode or acts as a text editor, and then falls back to the
     * content root.
     */
    public void requestInitialFocus() {
        View contentView = (View) target;
        if (contentView == null) {
            return;
        }
        View newInitialFocusedView;
        if (!contentView.isInEditMode() && !contentView.onCheckIsTextEditor()) {
            newInitialFocusedView = contentView.getRootView().findFocus();
        } else {
            contentView.requestFocus();
            newInitialFocusedView = contentView;
        }

        if (newInitialFocusedView == null) {
            newInitialFocusedView = contentView.getRootView().findViewById(android.R.id.content);
        }

        if (newInitialFocusedView == null || !newInitialFocusedView.hasWindowFocus()) {
            return;
        }

        // Copied into an effectively final local so the lambda below can capture it.
        final View focusedView = newInitialFocusedView;
        // Posted to the view's queue and runs later. It then asks the input method manager to show
        // the soft keyboard for that view with flags 0.
        focusedView.post(() -> ((InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focusedView, 0));
    }

    /**
     * Updates only the columns in cv for the filedownloader row whose _id is id; an absent id
     * updates nothing.
     */
    public void updateRow(int id, ContentValues cv) {
        String[] paths = new String[]{String.valueOf(id)};
        ((SQLiteDatabase) target).update("filedownloader", cv, "_id = ? ", paths);
    }

    /**
     * Opens a new FileInputStream on the File in target and returns its channel; a missing file
     * throws FileNotFoundException.
     */
    public FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File) target).getChannel();
    }

    /**
     * Three-way combiner for the photo album screen. Each Pair's first value replaces one album's
     * shown photos and its second sets that album's size. Groups with no hidden images are
     * dropped. The result is true only when both sizes are 0 and no group remains, e.g. sizes 0
     * and 0 with all groups empty give true.
     */
    @Override
    public Object apply(Object pairDefault, Object pairDownload, Object itemPhotoAlbum) {
        Pair defaultPair = (Pair) pairDefault;
        Pair downloadPair = (Pair) pairDownload;
        List groups = (List) itemPhotoAlbum;
        PhotoAlbumActivity activity = (PhotoAlbumActivity) target;
        if (activity.defaultAlbum == null) {
            throw null;
        }
        activity.defaultAlbum.getLsPhotoShow().clear();
        if (activity.defaultAlbum == null) {
            throw null;
        }
        activity.defaultAlbum.getLsPhotoShow().addAll((Collection) defaultPair.getFirst());
        if (activity.defaultAlbum == null) {
            throw null;
        }
        activity.defaultAlbum.setAlbumSize(((Number) defaultPair.getSecond()).intValue());
        if (activity.downloadAlbum == null) {
            throw null;
        }
        activity.downloadAlbum.getLsPhotoShow().clear();
        if (activity.downloadAlbum == null) {
            throw null;
        }
        activity.downloadAlbum.getLsPhotoShow().addAll((Collection) downloadPair.getFirst());
        if (activity.downloadAlbum == null) {
            throw null;
        }
        activity.downloadAlbum.setAlbumSize(((Number) downloadPair.getSecond()).intValue());
        ArrayList albumGroups = activity.albumGroups;
        albumGroups.clear();
        ArrayList filtered = new ArrayList<>();
        for (Object group : (Iterable) groups) {
            if (((PhotoAlbumExt) group).hideImages.size() > 0) {
                filtered.add(group);
            }
        }
        albumGroups.addAll(filtered);

        PhotoAlbumItem downloadAlbum = activity.downloadAlbum;
        if (downloadAlbum == null) {
            throw null;
        }
        boolean isEmpty;
        // A nonzero download album gives false straight away; only then are the default album size
        // and the group count consulted.
        if (downloadAlbum.getAlbumSize() == 0) {
            PhotoAlbumItem defaultAlbum = activity.defaultAlbum;
            if (defaultAlbum == null) {
                throw null;
            }
            isEmpty = defaultAlbum.getAlbumSize() == 0 && albumGroups.size() == 0;
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Clamps the reported maximum digital zoom to at least 1; null or 0.5 gives 1, and 8.0 stays
     * 8.0.
     */
    public float getMaxDigitalZoom() {
        Float maxZoom = ((CameraCharacteristicsCompat) target)
                .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1f;
        }
        if (maxZoom < 1f) {
            return 1f;
        }
        return maxZoom;
    }

    public void onReady() {

    }

    /**
     * Writes status 3 and the sofar column for the row through updateRow.
     */
    public void updateConnected(int id, long total) {
        ContentValues values = new ContentValues();
        values.put("status", (byte) 3);
        values.put("sofar", total);
        updateRow(id, values);
    }

    public void removeById(int id) {
        remove(id);
    }

    /**
     * Sets status 2, total, etag and filename in a single update.
     */
    public void updateCompleted(int id, String etag, String filename, long total) {
        ContentValues values = new ContentValues();
        values.put("status", (byte) 2);
        values.put("total", total);
        values.put("etag", etag);
        values.put("filename", filename);
        updateRow(id, values);
    }

    /**
     * Stores the exception's toString in errMsg with status 5 and leaves the progress columns
     * alone.
     */
    public void updateError(int id, Exception e) {
        ContentValues values = new ContentValues();
        values.put("errMsg", e.toString());
        values.put("status", (byte) 5);
        updateRow(id, values);
    }

    /**
     * Writes status -1, the error text and the bytes so far in one update.
     */
    public void updateErrorProgress(int id, long soFar, Exception e) {
        ContentValues values = new ContentValues();
        values.put("errMsg", e.toString());
        values.put("status", (byte) -1);
        values.put("sofar", soFar);
        updateRow(id, values);
    }

    /**
     * Class.cast returns null for null and throws ClassCastException when t is not an instance of
     * the Class in target.
     */
    public Object apply(Object t) {
        return ((Class) target).cast(t);
    }

    public void onTaskStarted(int id) {

    }

    /**
     * Returns true when a row with that _id was deleted; connection rows are not touched.
     */
    public boolean remove(int id) {
        String[] selArg = new String[]{String.valueOf(id)};
        return ((SQLiteDatabase) this.target).delete("filedownloader", "_id = ?", selArg) != 0;
    }

    /**
     * Stores the disposable with the owning activity: kind 0 in DownloadActivity, 4 in
     * HidePhotoActivity, and any other kind in HideVideoActivity.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        switch (kind) {
            case 0:
                ((DownloadActivity) target).disposables.add(d);
                break;
            case 4:
                ((HidePhotoActivity) target).addDisposable(d);
                break;
            default:
                ((HideVideoActivity) target).addDisposable(d);
        }

    }

    @Override
    public void onCancel() {
    }

    /**
     * Prints the stack trace for every kind; kinds other than 0 also dismiss the activity's
     * progress indicator.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                throwable.printStackTrace();
                break;
            case 4:
                throwable.printStackTrace();
                ((HidePhotoActivity) target).dismissProgress();
                break;
            default:
                throwable.printStackTrace();
                ((HideVideoActivity) target).dismissProgress();
        }
    }

    /**
     * Fails the future behind the CallbackToFutureAdapter.Completer in target with the given
     * throwable.
     */
    public void onFailure(Throwable throwable) {
        ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) target).setException(throwable);
    }

    /**
     * Kind 0 broadcasts URLs, 3 completes a future, 4 refreshes the hidden-photo list, and others
     * load video paths for an album item.
     */
    @Override
    public void onSuccess(Object t) {
        switch (kind) {
            case 0: {
                ArrayList urls = (ArrayList) t;
                Intent resIntent = new Intent();
                resIntent.putParcelableArrayListExtra("key_url", urls);
                resIntent.setAction("key_send_url");
                // LocalBroadcastManager delivers only to receivers registered within this app's
                // process that match action key_send_url.
                LocalBroadcastManager.getInstance((DownloadActivity) target).sendBroadcast(resIntent);
                break;
            }
            case 3: {
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) target;
                // If set throws, the same completer is failed with that throwable instead, so the
                // future does not stay pending because of this call.
                try {
                    completer.set(t);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                break;
            }
            case 4: {
                List photos = (List) t;
                HidePhotoActivity activity = (HidePhotoActivity) target;
                // Progress is dismissed and the photos replaced before the empty check, so
                // toggleEmptyView reads the updated photoList.
                activity.dismissProgress();
                activity.binding.downloadButton.setText(activity.getString(R.string.download));
                activity.replacePhotos(photos);
                activity.photoAdapter.listener = activity;
                activity.setSelectionMode(false);
                activity.toggleEmptyView(activity.photoList.isEmpty());
                activity.refreshUi();
                break;
            }
            default: {
                VideoAlbumItem it = (VideoAlbumItem) t;
                HideVideoActivity activity = (HideVideoActivity) target;
                HideVideoActivity.getListVideoPath(activity, it);
                activity.dismissProgress();
            }
        }
    }

    /**
     * Updates progress columns together and leaves status unchanged.
     */
    public void updateProgress(int id, String etag, long sofar, long total, int connectionCount) {
        ContentValues values = new ContentValues();
        values.put("sofar", sofar);
        values.put("total", total);
        values.put("etag", etag);
        values.put("connectionCount", connectionCount);
        updateRow(id, values);
    }

    /**
     * These builder methods assume target holds the ContentInfo.Builder created by the ClipData
     * constructor.
     */
    public void setFlagsValue(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    public void updateConnectionCount(int id, int count) {
        ContentValues countV = new ContentValues();
        countV.put("connectionCount", count);
        String[] paths = new String[]{Integer.toString(id)};
        ((SQLiteDatabase) target).update("filedownloader", countV, "_id = ? ", paths);
    }

    /**
     * Builds the platform ContentInfo and converts it to the AndroidX ContentInfoCompat wrapper.
     */
    public androidx.core.view.ContentInfoCompat buildContentInfo() {
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return androidx.core.view.ContentInfoCompat.toContentInfoCompat(info);
    }

    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) target).setExtras(extras);
    }

    public void setUri(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    /**
     * Only the row matching both id and connectionIndex changes, e.g. id 3 with index 1 leaves
     * index 0 alone.
     */
    public void updateConnectionOffset(int id, int index, long offset) {
        ContentValues values = new ContentValues();
        values.put("currentOffset", offset);
        String[] selArgs = new String[]{Integer.toString(id), Integer.toString(index)};
        ((SQLiteDatabase) target).update(
                "filedownloaderConnection", values, "id = ? AND connectionIndex = ?",
                selArgs);
    }

    /**
     * Clears download rows first and then connection rows, as two independent deletes.
     */
    public void clear() {
        ((SQLiteDatabase) target).delete("filedownloader", null, null);
        ((SQLiteDatabase) target).delete("filedownloaderConnection", null, null);
    }

    /**
     * The int id is concatenated into the statement, e.g. 9 gives DELETE FROM
     * filedownloaderConnection WHERE id = 9.
     */
    public void deleteConnections(int id) {
        String sql = "DELETE FROM " + "filedownloaderConnection" + " WHERE " + "id" + " = " + id;
        ((SQLiteDatabase) target).execSQL(sql);
    }

    public void onCaptureCompleted(TotalCaptureResult result) {

    }

    /**
     * Kind 20 opens onboarding on the base splash; any other kind only calls getBinding and drops
     * the result.
     */
    @Override
    public void onSplashComplete() {
        switch (kind) {
            case 20:
                ((BaseSplashActivity) target).goToOnboarding();
                break;
            default:
                ((NonBillingBaseSplashWithOnboardingActivity) target).getBinding();
        }

    }

    /**
     * Kind 20 navigates immediately. For other kinds the atomic getAndSet(true) admits only the
     * first call; later calls find the flag set and do nothing.
     */
    @Override
    public void proceedFromSplash() {
        switch (kind) {
            case 20:
                ((BaseSplashActivity) target).navigateNext();
                break;
            default:
                NonBillingBaseSplashWithOnboardingActivity activity = (NonBillingBaseSplashWithOnboardingActivity) target;
                if (!activity.proceeded.getAndSet(true)) {
                    // Navigation is deferred while the screen is paused and not yet resumed.
                    if (activity.paused && !activity.resumed) {
                        activity.pendingNavigation = true;
                    } else {
                        activity.setupUi();
                    }
                }
        }

    }

    /**
     * Posts a TaskRunnable built with 29 and the banner view to that view's queue, so it runs
     * later on the view's thread.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Thread thread = Thread.currentThread();
        error.toString();
        Objects.toString(thread);
        View bannerView = (MyCollapsibleBannerView) target;
        bannerView.post(new TaskRunnable(29, bannerView));

    }

    @Override
    public void onAdLoaded(Object ad) {

        Objects.toString(Thread.currentThread());
    }

}
