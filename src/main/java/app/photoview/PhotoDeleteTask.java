/*
 * Deletes the photo being viewed and then updates the viewer, using one Runnable whose actionType
 * picks the stage. Stage 0 runs on a background executor, submitted by
 * PhotoListCallback.onConfirm. It removes the database record chosen by the activity's groupId,
 * recycles the photo file, and posts a new task of this class to the UI thread. Stages 1 and 2
 * reload the photo list there, and stage 3 tells the activity its single photo is gone. The
 * activity's groupId, photos, currentPosition and singlePhoto are read when stage 0 runs, not when
 * it is submitted.
 */
package app.photoview;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;

import java.util.ArrayList;

public final class PhotoDeleteTask implements Runnable {
    /**
     * Selects the stage run by run(): 0 does the background deletion, 1 and 2 refresh the list,
     * and any other value reports a single removed photo.
     */
    public final int actionType;
    public final PhotoListCallback parent;

    public PhotoDeleteTask(PhotoListCallback photoListCallback, int i) {
        this.actionType = i;
        this.parent = photoListCallback;
    }

    @Override
    public final void run() {
        PhotoListCallback photoListCallback = this.parent;
        switch (this.actionType) {
            case 0:
                PhotoViewActivity photoViewActivity = photoListCallback.activity;
                int groupId = photoViewActivity.groupId;
                ArrayList photos = photoViewActivity.photos;
                // Group ids of -1 and above index into the photo list. When the position is out of
                // range, for example position 3 with 3 photos, control does not stop here: it
                // falls through to the singlePhoto branch below.
                if (groupId >= -1 && photoViewActivity.currentPosition < photos.size()) {
                    // The row is removed before the file is recycled. Both calls look up the item
                    // again at currentPosition, so they act on the same index.
                    AppDatabase.getInstance(photoViewActivity.getBaseContext()).getHideImageDao()
                            .deleteHideImageById(((PhotoItem) photos.get(photoViewActivity.currentPosition)).getId());
                    com.bumptech.glide.RecycleFileHelper.recyclePhoto((PhotoItem) photos.get(photoViewActivity.currentPosition));
                    photoViewActivity.runOnUiThread(new PhotoDeleteTask(photoListCallback, 1));
                } else if (photoViewActivity.groupId == -2 && photoViewActivity.currentPosition < photos.size()) {
                    AppDatabase.getInstance(photoViewActivity.getBaseContext()).getUrlDao()
                            .delete(((PhotoItem) photos.get(photoViewActivity.currentPosition)).getId());
                    com.bumptech.glide.RecycleFileHelper.recyclePhoto((PhotoItem) photos.get(photoViewActivity.currentPosition));
                    photoViewActivity.runOnUiThread(new PhotoDeleteTask(photoListCallback, 2));
                } else {
                    // The remaining cases act on singlePhoto. When it is null, nothing is deleted
                    // and no UI stage is posted.
                    PhotoItem photoItem = photoViewActivity.singlePhoto;
                    if (photoItem != null) {
                        // Here the file is recycled before any row is removed. Only ids -3 and -4
                        // remove a row; other ids only recycle the file, including list ids whose
                        // position was out of range.
                        com.bumptech.glide.RecycleFileHelper.recyclePhoto(photoItem);
                        int currentGroupId = photoViewActivity.groupId;
                        if (currentGroupId == -3) {
                            AppDatabase.getInstance(photoViewActivity.getBaseContext()).getHideFileDao()
                                    .delete(photoViewActivity.singlePhoto.getId());
                        } else if (currentGroupId == -4) {
                            AppDatabase.getInstance(photoViewActivity.getBaseContext()).getUrlDao()
                                    .delete(photoViewActivity.singlePhoto.getId());
                        }
                        photoViewActivity.runOnUiThread(new PhotoDeleteTask(photoListCallback, 3));
                    }
                }
                return;
            case 1:
                photoListCallback.activity.refreshPhotos();
                return;
            case 2:
                photoListCallback.activity.refreshPhotos();
                return;
            // Stage 3 lands in this default case.
            default:
                photoListCallback.activity.onSinglePhotoRemoved();
                return;
        }
    }
}
