/*
 * Deletes the video shown in a VideoViewActivity, which it reaches through
 * MultiTypeCallback.target. Mode 0 does the database and file work and then posts mode 1 through
 * runOnUiThread, which shows the result message, sets RESULT_OK and closes the screen. Inside the
 * recycle bin the item is removed for good: its file is deleted and its recycle record is dropped.
 * Elsewhere its row is deleted from the table for its type, and a recycle record is inserted in
 * its place.
 */
package app.video;

import android.content.Intent;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;

import app.billing.listeners.MultiTypeCallback;
import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewRemoveTask implements Runnable {

    public final int mode;
    public final MultiTypeCallback holder;

    public VideoViewRemoveTask(MultiTypeCallback multiTypeCallback, int value) {
        this.mode = value;
        this.holder = multiTypeCallback;
    }

    @Override
    public final void run() {
        MultiTypeCallback multiTypeCallback = this.holder;
        switch (this.mode) {
            case 0: {
                // If target holds any other type, this cast throws ClassCastException.
                VideoViewActivity activity = (VideoViewActivity) multiTypeCallback.target;
                if (activity.isRecycleBinOpen) {
                    long id = activity.videoItem.getId();
                    RecycleFileDao dao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                    if (dao == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
                        throw null;
                    }
                    // The record is looked up by the item's id. A null result fails the Kotlin
                    // check below before any file is deleted.
                    RecycleFile recycleFile = dao.loadRecycleFileById(id);
                    Intrinsics.checkNotNullExpressionValue(recycleFile, "loadRecycleFileById(...)");
                    // The stored file goes first, and its recycle record is removed only after
                    // that.
                    FileUtils.deleteFile(recycleFile.getNewPathUrl());
                    RecycleFileDao dao2 = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                    if (dao2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
                        throw null;
                    }
                    dao2.delete(recycleFile);
                } else {
                    int typeFile = activity.videoItem.getTypeFile();
                    // Type 1 rows are deleted from the hidden-file table, type 2 from the URL
                    // table, and every other type from the hidden-video table.
                    if (typeFile != 1) {
                        if (typeFile != 2) {
                            AppDatabase.getInstance(activity.getBaseContext()).getHideVideoDao().deleteHideVideoById(activity.videoItem.getId());
                        } else {
                            AppDatabase.getInstance(activity.getBaseContext()).getUrlDao().delete(activity.videoItem.getId());
                        }
                    } else {
                        AppDatabase.getInstance(activity.getBaseContext()).getHideFileDao().delete(activity.videoItem.getId());
                    }

                    VideoItem videoItem = activity.videoItem;
                    Intrinsics.checkNotNullParameter(videoItem, "videoItem");
                    // The recycle record is built from the item only after its original row has
                    // been deleted.
                    RecycleFile recycleFile = com.bumptech.glide.RecycleFileHelper.toRecycleFile(videoItem);
                    RecycleFileDao dao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                    if (dao == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
                        throw null;
                    }
                    dao.insert(recycleFile);
                }

                activity.runOnUiThread(new VideoViewRemoveTask(multiTypeCallback, 1));
                return;
            }
            default: {
                // getClass acts only as a null check, throwing NullPointerException if the holder
                // is null.
                multiTypeCallback.getClass();
                VideoViewActivity activity = (VideoViewActivity) multiTypeCallback.target;
                // Here showResultMessage receives false, whereas VideoViewTask passes true after a
                // restore. The -1 that follows is RESULT_OK, sent with an empty intent.
                activity.showResultMessage(false);
                activity.setResult(-1, new Intent());
                activity.finish();
                return;
            }
        }
    }
}
