/*
 * Bundles many unrelated callback roles into one object: the int kind fixed at construction picks
 * the branch inside shared methods such as accept, onSubscribe, onSuccess, onError,
 * onSplashComplete and proceedFromSplash. The constructor also stores the object that role acts on
 * in target. Depending on the constructor, target is an activity, a view, a writable download
 * database, a URL connection, a file, a content-info builder, a camera characteristics reader, a
 * completer, a quirk or an ArrayDeque pool. The download-table methods cast target to
 * SQLiteDatabase and write the filedownloader and filedownloaderConnection tables, mostly through
 * updateRow. Each method works only when target holds the type its cast expects; any other object
 * fails with ClassCastException at the cast.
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
import androidx.recyclerview.widget.i0_2;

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
import com.google.android.material.internal.e0_2;
import com.google.android.material.internal.f0_2;
import com.google.android.material.navigationrail.NavigationRailView;
import com.liulishuo.filedownloader.model.FileDownloadModel;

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

import adcallbacks.AdLoadError;
import adcallbacks.AdLoadListener;
import adformats.LoadedAd;
import ads.preload.ConsentCallback;
import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderAdapter;
import app.accessibility.NodeProviderWithExtraData;
import app.browser.TaskRunnable;
import app.executor.TaskExecutors;
import app.storage.DatabaseHelper;
import app.task2.PendingTask;
import app.task2.TaskContinuation;
import app.video.VideoViewTask;
import appcontext.AppContextHolder;
import appset.AppSetIdClient;
import broadcast.UrlSender;
import camerainfo.CameraCharacteristicsReader;
import cameraoptions.RequestOptionsBuilder;
import cameraquirks.QuirkList;
import camerazoom.ZoomHandler;
import compat.ContentInfoBuilder;
import compat.ContentInfoHolder;
import compat.WindowInsetsImpl;
import compat.WindowInsetsWrapper;
import connection.ConnectionRecord;
import contentapi.ContentInfoApi;
import downloaddb.DownloadDatabase;
import events.AlbumUpdateEvent;
import files.ChannelSource;
import functions.TripleMapper;
import functions.ValueConsumer;
import functions.ValueMapper;
import futures.ResultCallback;
import injection.MainThreadValue;
import injection.ScopedProvider;
import kotlinrt.NullChecks;
import logging.DownloadLog;
import pool.PooledEntry;
import reactive.SingleCallback;
import tasks.TaskFactory;
import transport.EventStoreSchema;

/**
 * Declares every interface at once so one allocation can be handed to any of them. Nearly every
 * method casts target, so which methods are usable on an instance depends on what its constructor
 * stored there.
 */
public class MultiTypeHandler implements
        SingleCallback,
        ResultCallback,
        ValueConsumer,
        e0_2,
        DownloadDatabase,
        ValueMapper,
        ScopedProvider,
        DialogCallback,
        TripleMapper,
        ContentInfoBuilder,
        ConsentCallback,
        TaskContinuation,
        ChannelSource,
        AdLoadListener,
        ZoomHandler {
    // Selects which of the handled callbacks this instance serves.
    public final int kind;

    /**
     * Holds the object the current role works on. Each constructor except the (int, boolean) one
     * sets it, leaving it null there, and methods read it with a cast, so its runtime type must
     * match the method called.
     */
    public Object target;

    /**
     * Sets only kind and ignores the boolean. target stays null, which suits methods that never
     * read it (the empty callbacks, findConnection) and the two view helpers that return early on
     * a null target.
     */
    public MultiTypeHandler(int k, boolean b) {
        kind = k;
    }

    /**
     * General form: the caller supplies the object that the chosen kind's branches cast target to,
     * e.g. kind 13 with a RecycleBinActivity so that accept refreshes that screen.
     */
    public MultiTypeHandler(int k, Object o) {
        this.kind = k;
        target = o;
    }

    /**
     * Fixes kind at 8 and stores the IncorrectJpegMetadataQuirk looked up from the list; the cast
     * requires the lookup to return that type or null.
     */
    public MultiTypeHandler(QuirkList quirks) {
        kind = 8;
        target = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Derives target from kind alone: 23 builds an accessibility node provider bound to this
     * handler, 26 opens the download database, and every other kind gets an empty ArrayDeque that
     * recycleHolder fills.
     */
    public MultiTypeHandler(int k) {
        kind = k;
        switch (k) {
            case 23:
                // API 26 and later get the provider variant with extra data; older releases get
                // the plain adapter.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderWithExtraData(this);
                } else {
                    target = new NodeProviderAdapter(this);
                }
                return;
            case 26:
                // Opens the helper on filedownloader.db and keeps its writable database, so every
                // table method below shares this one handle.
                target = new DatabaseHelper(AppContextHolder.context, "filedownloader.db", null, 4, 2)
                        .getWritableDatabase();
                return;
            default:
                // Initial capacity 0; the deque grows as recycleHolder offers entries back.
                target = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * Fixes kind at 18 and wraps the clip and flags in a content-info builder. setFlagsValue,
     * setExtras, setUri and buildContentInfo all act on that builder.
     */
    public MultiTypeHandler(ClipData data, int flags) {
        kind = 18;
        target = ContentInfoApi.createBuilder(data, flags);
    }

    /**
     * Consumer entry point: kind 13 replaces the recycle bin's file list with the delivered
     * result. Any other kind treats data as an album update event and reloads the video album.
     */
    @Override
    public void accept(Object data) {
        switch (kind) {
            case 13: {
                List result = (List) data;
                NullChecks.checkNotNullParameter(result, "result");
                RecycleBinActivity activity = (RecycleBinActivity) target;
                // Clears and refills the activity's own list in place rather than swapping in a
                // new list, so anything holding that list reference sees the new contents.
                activity.fileList.clear();
                ArrayList files = activity.fileList;
                files.addAll((Collection) result);
                i0_2 adapter = activity.mAdapter;
                // An unset adapter is reported as an uninitialized property; the throw null after
                // the helper ends the branch if the helper returns.
                if (adapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                // Passes whether the refreshed list is empty, e.g. an empty result gives true.
                activity.updateBottomBar(files.isEmpty());
                return;
            }
            default: {
                NullChecks.checkNotNullParameter((AlbumUpdateEvent) data, "it");
                ((VideoAlbumActivity) target).loadVideos();
                return;
            }
        }
    }


    /**
     * Fetches one download row by _id and maps it with modelFromCursor. Returns null when no row
     * matches, and only the first row is read. The finally block closes the cursor on both the
     * return path and the exception path.
     */
    @Override
    public FileDownloadModel findModel(int id) {
        Cursor cursor = null;

        try {
            cursor = ((SQLiteDatabase) target).rawQuery(
                    "SELECT * FROM filedownloader WHERE _id = ?",
                    new String[]{Integer.toString(id)});
            if (cursor.moveToNext()) {
                return modelFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Builds a new model from the row the cursor is already positioned on, reading each column by
     * name; the caller moves the cursor and closes it.
     */
    public static FileDownloadModel modelFromCursor(Cursor cursor) {
        FileDownloadModel result = new FileDownloadModel();
        result.a = cursor.getInt(cursor.getColumnIndex("_id"));
        result.b = cursor.getString(cursor.getColumnIndex("url"));
        String path = cursor.getString(cursor.getColumnIndex("path"));
        // The flag is stored as a short, and only the value 1 reads as true; 0 or any other value
        // gives false.
        boolean pathAsDirectory = cursor.getShort(cursor.getColumnIndex("pathAsDirectory")) == 1;
        result.c = path;
        result.d = pathAsDirectory;
        // status is narrowed to a byte, the same width as the status values the update methods
        // write.
        result.f((byte) cursor.getShort(cursor.getColumnIndex("status")));
        result.e(cursor.getLong(cursor.getColumnIndex("sofar")));
        result.g(cursor.getLong(cursor.getColumnIndex("total")));
        result.i = cursor.getString(cursor.getColumnIndex("errMsg"));
        result.j = cursor.getString(cursor.getColumnIndex("etag"));
        result.e = cursor.getString(cursor.getColumnIndex("filename"));
        result.k = cursor.getInt(cursor.getColumnIndex("connectionCount"));
        return result;
    }


    /**
     * Returns one ConnectionRecord per matching filedownloaderConnection row, in cursor order, or
     * an empty list when none match. Each record's id comes from the argument rather than from the
     * row. The cursor is closed in finally even if reading a row throws.
     */
    @Override
    public ArrayList findConnections(int id) {
        Cursor cursor = null;
        ArrayList list = new ArrayList();

        try {
            cursor = ((SQLiteDatabase) target).rawQuery(
                    "SELECT * FROM filedownloaderConnection WHERE id = ?",
                    new String[]{Integer.toString(id)});

            while (cursor.moveToNext()) {
                ConnectionRecord c = new ConnectionRecord();
                c.id = id;
                c.index = cursor.getInt(cursor.getColumnIndex("connectionIndex"));
                c.startOffset = cursor.getLong(cursor.getColumnIndex("startOffset"));
                c.currentOffset = cursor.getLong(cursor.getColumnIndex("currentOffset"));
                c.endOffset = cursor.getLong(cursor.getColumnIndex("endOffset"));
                list.add(c);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Fixed at 1.0, the unzoomed factor.
     */
    @Override
    public float getDefaultZoom() {
        return 1.0F;
    }



    /**
     * Marks the row with status -2 and the given progress in sofar through updateRow; columns not
     * put here keep their stored values.
     */
    @Override
    public void pauseProgress(int id, long progress) {
        ContentValues values = new ContentValues();
        values.put("status", (byte) -2);
        values.put("sofar", progress);
        updateRow(id, values);
    }



    /**
     * Returns null for every id.
     */
    public NodeInfo findConnection(int id) {
        return null;
    }

    /**
     * Closes the input stream of the URLConnection in target. An IOException from getting or
     * closing the stream is swallowed.
     */
    public void closeConnection() {
        try {
            ((URLConnection) target).getInputStream().close();
        } catch (IOException e) {
        }

    }

    public NodeInfo findDownloadInfo(int id) {
        return null;
    }

    /**
     * Returns the HTTP status for an HttpURLConnection and 0 for any other URLConnection type,
     * e.g. a file: URL. getResponseCode may throw IOException while it reads the response.
     */
    public int getResponseCode() throws IOException {
        URLConnection connection = (URLConnection) target;
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            return 0;
        }
    }

    @Override
    public void onTaskCancelled(int id) {

    }

    /**
     * A null target makes this a no-op. Otherwise the view's context supplies the input method
     * manager, which hides the soft keyboard for the view's window token with flags 0.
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
     * Dialog confirmation: hands a VideoViewTask built with the video activity and argument 2 to
     * the shared serialExecutor instead of running it on the calling thread.
     */
    @Override
    public void onConfirm() {
        VideoViewActivity activityContext = (VideoViewActivity) target;
        TaskExecutors.getInstance().serialExecutor.execute(new VideoViewTask(activityContext, 2));
    }

    /**
     * Handles no accessibility actions and returns false for every request.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Returns an entry to the ArrayDeque pool in target. It first nulls both references so the
     * pooled entry holds no old values. synchronized is there because ArrayDeque itself has no
     * locking; callers on this instance are serialized.
     */
    public synchronized void recycleHolder(PooledEntry holder) {
        holder.first = null;
        holder.second = null;
        ((ArrayDeque) target).offer(holder);
    }

    /**
     * Chooses a view to receive the initial focus and posts a follow-up to it; a null target
     * returns at once.
     */
    public void requestInitialFocus() {
        View contentView = (View) target;
        if (contentView == null) {
            return;
        }
        View newInitialFocusedView;
        // An ordinary view defers to whatever already has focus in its window. A view in edit mode
        // or one that acts as a text editor requests focus itself and is used directly.
        if (!contentView.isInEditMode() && !contentView.onCheckIsTextEditor()) {
            newInitialFocusedView = contentView.getRootView().findFocus();
        } else {
            contentView.requestFocus();
            newInitialFocusedView = contentView;
        }

        // Nothing focused: falls back to the window's android.R.id.content root.
        if (newInitialFocusedView == null) {
            newInitialFocusedView = contentView.getRootView().findViewById(android.R.id.content);
        }

        // Nothing is posted unless the chosen view exists and its window currently has focus.
        if (newInitialFocusedView == null || !newInitialFocusedView.hasWindowFocus()) {
            return;
        }

        // Posting queues the follow-up on the view's message queue rather than running it inside
        // this call.
        newInitialFocusedView.post(
                new com.google.android.material.bottomappbar.b_2(1, newInitialFocusedView));
    }

    /**
     * Shared writer for the filedownloader table. It updates only the columns present in cv for
     * the row whose _id equals id. A missing id changes zero rows and raises no error.
     */
    public void updateRow(int id, ContentValues cv) {
        String[] paths = new String[]{String.valueOf(id)};
        ((SQLiteDatabase) target).update("filedownloader", cv, "_id = ? ", paths);
    }

    /**
     * Opens a new FileInputStream on the File in target and returns its channel; a missing file
     * throws FileNotFoundException.
     */
    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File) target).getChannel();
    }

    /**
     * Combines three results for the photo album screen. In each Pair, the collection replaces
     * that album's shown photos and the number sets its size. Album groups are then kept only if
     * they have at least one hidden image. The return value is Boolean true only when both albums
     * have size 0 and no group survives the filter.
     */
    @Override
    public Object applyAlbumsAndIsEmpty(Object pairDefault, Object pairDownload, Object itemPhotoAlbum) {
        Pair defaultPair = (Pair) pairDefault;
        Pair downloadPair = (Pair) pairDownload;
        List groups = (List) itemPhotoAlbum;
        NullChecks.checkNotNullParameter(defaultPair, "pairDefault");
        NullChecks.checkNotNullParameter(downloadPair, "pairDownload");
        NullChecks.checkNotNullParameter(groups, "groupPhoto");
        PhotoAlbumActivity activity = (PhotoAlbumActivity) target;
        // Each access re-checks that the album property is set, so an activity whose albums were
        // never assigned fails here with the uninitialized-property error.
        if (activity.defaultAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("defaultAlbum");
            throw null;
        }
        activity.defaultAlbum.getLsPhotoShow().clear();
        if (activity.defaultAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("defaultAlbum");
            throw null;
        }
        activity.defaultAlbum.getLsPhotoShow().addAll((Collection) defaultPair.a);
        if (activity.defaultAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("defaultAlbum");
            throw null;
        }
        activity.defaultAlbum.setAlbumSize(((Number) defaultPair.b).intValue());
        if (activity.downloadAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("downloadAlbum");
            throw null;
        }
        activity.downloadAlbum.getLsPhotoShow().clear();
        if (activity.downloadAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("downloadAlbum");
            throw null;
        }
        activity.downloadAlbum.getLsPhotoShow().addAll((Collection) downloadPair.a);
        if (activity.downloadAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("downloadAlbum");
            throw null;
        }
        activity.downloadAlbum.setAlbumSize(((Number) downloadPair.b).intValue());
        ArrayList albumGroups = activity.albumGroups;
        albumGroups.clear();
        ArrayList filtered = new ArrayList<>();
        // Filters before adding, e.g. groups with 3, 0 and 1 hidden images leave two entries in
        // albumGroups.
        for (Object group : (Iterable) groups) {
            if (((PhotoAlbumExt) group).hideImages.size() > 0) {
                filtered.add(group);
            }
        }
        albumGroups.addAll(filtered);

        PhotoAlbumItem downloadAlbum = activity.downloadAlbum;
        if (downloadAlbum == null) {
            NullChecks.throwUninitializedPropertyAccessException("downloadAlbum");
            throw null;
        }
        boolean isEmpty;
        // The download size is checked first, so a nonzero download album settles the result as
        // false without the other checks. Worked case: sizes 0 and 0 with no kept group give true;
        // a default size of 5 or one kept group gives false.
        if (downloadAlbum.getAlbumSize() == 0) {
            PhotoAlbumItem defaultAlbum = activity.defaultAlbum;
            if (defaultAlbum == null) {
                NullChecks.throwUninitializedPropertyAccessException("defaultAlbum");
                throw null;
            }
            isEmpty = defaultAlbum.getAlbumSize() == 0 && albumGroups.size() == 0;
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Clamps the camera's reported maximum digital zoom to at least 1: a missing key or a value of
     * 0.8 both give 1, while 4.0 stays 4.0.
     */
    @Override
    public float getMaxDigitalZoom() {
        Float maxZoom = (Float) ((CameraCharacteristicsReader) target)
                .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1f;
        }
        if (maxZoom < 1f) {
            return 1f;
        }
        return maxZoom;
    }

    /**
     * Provider: each call builds a new event store schema from the context held by target's
     * MainThreadValue, the class's SCHEMA_VERSION and a fixed database name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((MainThreadValue) target).value;
        int schemaVersion = Integer.valueOf(EventStoreSchema.SCHEMA_VERSION);
        return new EventStoreSchema(context, schemaVersion, "com.google.android.datatransport.events");
    }

    /**
     * Upsert. A null model is logged and ignored. Otherwise findModel checks for a row with
     * model.a; that row is updated, or a new one is inserted, both with the values model.h()
     * returns. The lookup and the write are separate statements.
     */
    @Override
    public void saveModel(FileDownloadModel model) {
        if (model == null) {
            DownloadLog.warn(this, "update but model == null!");
            return;
        }
        FileDownloadModel existing = this.findModel(model.a);
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        if (existing != null) {
            db.update("filedownloader", model.h(), "_id = ? ", new String[]{String.valueOf(model.a)});
        } else {
            db.insert("filedownloader", null, model.h());
        }

    }

    @Override
    public void onReady() {

    }

    /**
     * Sets status 3 and the sofar column for the row through updateRow; other columns are
     * unchanged.
     */
    @Override
    public void updateConnected(int id, long total) {
        ContentValues values = new ContentValues();
        values.put("status", (byte) 3);
        values.put("sofar", total);
        updateRow(id, values);
    }

    /**
     * Runs the same delete as remove and discards its boolean.
     */
    @Override
    public void removeById(int id) {
        remove(id);
    }

    /**
     * One write sets status 2 together with the total, etag and filename.
     */
    @Override
    public void updateCompleted(int id, String etag, String filename, long total) {
        ContentValues values = new ContentValues();
        values.put("status", (byte) 2);
        values.put("total", total);
        values.put("etag", etag);
        values.put("filename", filename);
        updateRow(id, values);
    }

    /**
     * errMsg gets the exception's toString, which is its class name plus the message when one
     * exists. status becomes 5, and the progress columns are untouched.
     */
    @Override
    public void updateError(int id, Exception e) {
        ContentValues values = new ContentValues();
        values.put("errMsg", e.toString());
        values.put("status", (byte) 5);
        updateRow(id, values);
    }

    /**
     * Same as updateError, but writes status -1 and also stores the bytes so far.
     */
    @Override
    public void updateErrorProgress(int id, long soFar, Exception e) {
        ContentValues values = new ContentValues();
        values.put("errMsg", e.toString());
        values.put("status", (byte) -1);
        values.put("sofar", soFar);
        updateRow(id, values);
    }

    /**
     * Inserts one connection row from the record's toContentValues; no duplicate check is made
     * here.
     */
    @Override
    public void insertConnection(ConnectionRecord connectionModel) {
        ContentValues values = connectionModel.toContentValues();
        ((SQLiteDatabase) this.target).insert("filedownloaderConnection", null, values);
    }

    /**
     * Casts t with the Class in target. Class.cast returns null for null and throws
     * ClassCastException for an instance of another type.
     */
    @Override
    public Object apply(Object t) {
        return ((Class) target).cast(t);
    }

    @Override
    public void onTaskStarted(int id) {

    }

    /**
     * Deletes the download row by _id and reports whether a row was removed. Rows for that id in
     * filedownloaderConnection are left for deleteConnections.
     */
    @Override
    public boolean remove(int id) {
        String[] selArg = new String[]{String.valueOf(id)};
        return ((SQLiteDatabase) this.target).delete("filedownloader", "_id = ?", selArg) != 0;
    }

    /**
     * Hands the subscription's disposable to the owning activity: kind 0 adds it to
     * DownloadActivity's disposables, 4 to HidePhotoActivity, and any other kind to
     * HideVideoActivity.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.a_2 d) {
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
    public void onResult(RequestOptionsBuilder request) {

    }

    @Override
    public void onCancel() {
    }

    /**
     * Every kind prints the stack trace. Kind 4 and any kind other than 0 also dismiss the
     * progress indicator on the photo or video activity.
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

    @Override
    public void onFailure(Throwable throwable) {
        ((androidx.concurrent.futures.b_2) target).d(throwable);
    }

    /**
     * Success dispatch: 0 broadcasts the URL list, 3 passes the value to target, 4 refreshes the
     * hidden-photo screen, and any other kind loads paths for a video album item.
     */
    @Override
    public void onSuccess(Object t) {
        switch (kind) {
            case 0: {
                ArrayList urls = (ArrayList) t;
                // Puts the URL list under the extra key_url on an intent with action key_send_url,
                // then sends it through UrlSender for the download activity. Receivers must match
                // that action and key.
                Intent resIntent = new Intent();
                resIntent.putParcelableArrayListExtra("key_url", urls);
                resIntent.setAction("key_send_url");
                UrlSender.getInstance((DownloadActivity) target).send(resIntent);
                break;
            }
            case 3: {
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) target;
                // A Throwable thrown by b is caught and passed to d on the same target, so it
                // never propagates to the caller.
                try {
                    completer.b(t);
                } catch (Throwable e) {
                    completer.d(e);
                }
                break;
            }
            case 4: {
                List photos = (List) t;
                HidePhotoActivity activity = (HidePhotoActivity) target;
                // Order matters: progress is dismissed and replacePhotos runs before selection
                // mode is cleared, and the empty check reads photoList only after the replacement.
                activity.dismissProgress();
                activity.binding.downloadButton.setText(activity.getString(R.string.download));
                activity.replacePhotos(photos);
                // Re-attaches the activity as the adapter's listener after the list swap.
                activity.photoAdapter.listener = activity;
                activity.setSelectionMode(false);
                activity.toggleEmptyView(activity.photoList.isEmpty());
                activity.refreshUi();
                break;
            }
            default: {
                // Any other kind: fills the activity's video paths from the delivered album item,
                // then dismisses progress.
                VideoAlbumItem it = (VideoAlbumItem) t;
                HideVideoActivity activity = (HideVideoActivity) target;
                HideVideoActivity.getListVideoPath(activity, it);
                activity.dismissProgress();
            }
        }
    }

    /**
     * Progress snapshot: writes sofar, total, etag and connectionCount in one update and leaves
     * status as it was.
     */
    @Override
    public void updateProgress(int id, String etag, long sofar, long total, int connectionCount) {
        ContentValues values = new ContentValues();
        values.put("sofar", sofar);
        values.put("total", total);
        values.put("etag", etag);
        values.put("connectionCount", connectionCount);
        updateRow(id, values);
    }

    /**
     * Applies the flags to the ContentInfo builder in target.
     */
    @Override
    public void setFlagsValue(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) target, flags);
    }

    /**
     * Same effect as updateRow with only connectionCount; an absent id changes no row.
     */
    @Override
    public void updateConnectionCount(int id, int count) {
        ContentValues countV = new ContentValues();
        countV.put("connectionCount", count);
        String[] paths = new String[]{Integer.toString(id)};
        ((SQLiteDatabase) target).update("filedownloader", countV, "_id = ? ", paths);
    }

    /**
     * Builds the platform ContentInfo from the builder in target and wraps it in a
     * ContentInfoHolder.
     */
    @Override
    public ContentInfoHolder buildContentInfo() {
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return new ContentInfoHolder(new PlatformContentInfo(info));
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void setUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) target, uri);
    }

    /**
     * Narrows the update to one connection by both keys, e.g. id 7 with index 2 leaves the rows
     * for indexes 0 and 1 unchanged.
     */
    @Override
    public void updateConnectionOffset(int id, int index, long offset) {
        ContentValues values = new ContentValues();
        values.put("currentOffset", offset);
        String[] selArgs = new String[]{Integer.toString(id), Integer.toString(index)};
        ((SQLiteDatabase) target).update(
                "filedownloaderConnection", values, "id = ? AND connectionIndex = ?",
                selArgs);
    }

    /**
     * Empties both tables as two separate deletes, download rows first and then connection rows.
     */
    @Override
    public void clear() {
        ((SQLiteDatabase) target).delete("filedownloader", null, null);
        ((SQLiteDatabase) target).delete("filedownloaderConnection", null, null);
    }

    /**
     * Removes every connection row for the id. The int is concatenated into the statement, e.g. id
     * 12 gives DELETE FROM filedownloaderConnection WHERE id = 12.
     */
    @Override
    public void deleteConnections(int id) {
        String sql = "DELETE FROM " + "filedownloaderConnection" + " WHERE " + "id" + " = " + id;
        ((SQLiteDatabase) target).execSQL(sql);
    }

    /**
     * Adds window insets to the rail's padding and returns the insets unchanged. Top and bottom
     * insets are added only when the rail's stored Boolean for that edge says so, or, if that is
     * null, when getFitsSystemWindows is true. The start edge always gets a horizontal inset.
     */
    @Override
    public WindowInsetsWrapper g(View v, WindowInsetsWrapper insets, f0_2 initialPadding) {

        NavigationRailView railView = (NavigationRailView) target;

        boolean fitsTop = railView.h != null ? railView.h : railView.getFitsSystemWindows();
        WindowInsetsImpl insetsImpl = insets.impl;
        if (fitsTop) {
            initialPadding.c += insetsImpl.getInsets(7).top;
        }

        boolean fitsBottom = railView.i != null ? railView.i : railView.getFitsSystemWindows();
        if (fitsBottom) {
            initialPadding.e += insetsImpl.getInsets(7).bottom;
        }

        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so start padding takes the right inset
        // there. For example, an RTL view with left 0 and right 48 adds 48; an LTR view adds the
        // left inset.
        boolean isRtl = v.getLayoutDirection() == 1;
        int leftInset = insets.getLeftInset();
        int rightInset = insets.getRightInset();
        initialPadding.b += isRtl ? rightInset : leftInset;
        // Relative padding keeps start and end tied to the layout direction. The padding object
        // passed in is itself modified before it is applied.
        v.setPaddingRelative(initialPadding.b, initialPadding.c, initialPadding.d, initialPadding.e);
        return insets;
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {

    }

    /**
     * Kind 20 sends the base splash to onboarding; any other kind only calls getBinding on the
     * non-billing splash and drops the result.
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
     * Kind 20 navigates at once. Other kinds let only the first call through, since
     * getAndSet(true) flips the flag atomically and later calls see true and do nothing.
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
     * Maps failed app set ID tasks by the code in apiException.a.f. Codes 15 and 43000 become new
     * failed tasks with a readable message. Codes 17 and 43001 to 43003 retry through the fallback
     * client. A successful or cancelled task, a non-ApiException error or any other code returns
     * the original task.
     */
    @Override
    public Object then(PendingTask task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception error = task.getException();
            if (error instanceof ApiException) {
                ApiException apiException = (ApiException) error;
                switch (apiException.a.f) {
                    case 15:
                        return TaskFactory.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    case 17:
                    case 43001:
                    case 43002:
                    case 43003:
                        return ((AppSetIdClient) target).fallbackClient.getAppSetIdInfo();
                    case 43000:
                        return TaskFactory.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
            }
        }

        return task;
    }


    /**
     * Rejects a null error, then posts a TaskRunnable built with 29 and the banner view to that
     * view's message queue, so it runs later on the view's thread.
     */
    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        NullChecks.checkNotNullParameter(error, "adError");
        Thread thread = Thread.currentThread();
        error.toString();
        Objects.toString(thread);
        View bannerView = (MyCollapsibleBannerView) target;
        bannerView.post(new TaskRunnable(29, bannerView));

    }

    @Override
    public void onAdLoaded(Object ad) {
        NullChecks.checkNotNullParameter((LoadedAd) ad, "ad");

        Objects.toString(Thread.currentThread());
    }

}
