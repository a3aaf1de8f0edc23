/*
 * Restores the photo being viewed out of hiding, in two stages chosen by actionType. Stage 0 does
 * the restore work and posts stage 1 or 2 to the UI thread through runOnUiThread. The activity is
 * reached through the MultiTypeCallback's target field and is cast to PhotoViewActivity at each
 * use. List-based groups, with ids of -1 and above, restore the photo at currentPosition through
 * hideImageHelper and then refresh. Group -3 rebuilds a HideFile from singlePhoto, hands it to
 * hideFileHelper, and then reports the single photo removed.
 */
package app.photoview;

import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;

import app.billing.listeners.MultiTypeCallback;

import java.util.ArrayList;

public final class PhotoHideTask implements Runnable {
    public final int actionType;
    public final MultiTypeCallback parent;

    public PhotoHideTask(MultiTypeCallback multiTypeCallback, int i) {
        this.actionType = i;
        this.parent = multiTypeCallback;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        MultiTypeCallback multiTypeCallback = this.parent;
        switch (i) {
            case 0:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) multiTypeCallback.target;
                int groupId = photoViewActivity.groupId;
                // Other ids below -1, such as -2 or -4, do nothing and post no UI stage.
                if (groupId >= -1) {
                    int position = photoViewActivity.currentPosition;
                    ArrayList photos = photoViewActivity.photos;
                    // An out-of-range position skips both the restore and the refresh.
                    if (position < photos.size()) {
                        photoViewActivity.hideImageHelper.recoverPhoto((PhotoItem) photos.get(photoViewActivity.currentPosition));
                        photoViewActivity.runOnUiThread(new PhotoHideTask(multiTypeCallback, 1));
                    }
                } else if (groupId == -3) {
                    PhotoItem photoItem = photoViewActivity.singlePhoto;
                    if (photoItem != null) {
                        // The HideFile is filled field by field from the PhotoItem, with the group
                        // id cast to int.
                        photoViewActivity.hideFileHelper.recoverFile(new HideFile(photoItem.getId(),
                                (int) photoViewActivity.singlePhoto.getBeyondGroupId(),
                                photoViewActivity.singlePhoto.getDisplayName(),
                                photoViewActivity.singlePhoto.getOldPathPhoto(),
                                photoViewActivity.singlePhoto.getPathPhoto(),
                                photoViewActivity.singlePhoto.getMoveDate()));
                    }
                    // Stage 2 is posted whether or not singlePhoto was set.
                    photoViewActivity.runOnUiThread(new PhotoHideTask(multiTypeCallback, 2));
                }
                return;
            case 1:
                ((PhotoViewActivity) multiTypeCallback.target).refreshPhotos();
                return;
            default:
                ((PhotoViewActivity) multiTypeCallback.target).onSinglePhotoRemoved();
                return;
        }
    }
}
