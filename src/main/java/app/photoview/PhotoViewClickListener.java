/*
 * Handles the photo viewer's buttons, with actionType choosing the action. 0 asks to confirm
 * recovery, 1 asks to confirm deletion, 2 shares the current photo, and any other value opens the
 * folder picker. The dialogs only collect the confirmation; the work runs in the callback each
 * dialog receives. Recovery gets a MultiTypeCallback built with 12, and deletion gets a
 * PhotoListCallback, which starts PhotoDeleteTask. The photo to share is taken from photos at
 * currentPosition or from singlePhoto, depending on groupId.
 */
package app.photoview;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.billing.listeners.MultiTypeCallback;
import app.dialog.DialogUtils;
import app.util.FileUtils;

import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

public final class PhotoViewClickListener implements View.OnClickListener {
    public final int actionType;
    public final PhotoViewActivity activity;

    public PhotoViewClickListener(PhotoViewActivity photoViewActivity, int i) {
        this.actionType = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (i) {
            case 0:
                DialogUtils.showConfirmDialog(photoViewActivity, photoViewActivity.getString(R.string.recovery),
                        photoViewActivity.getString(R.string.message_dialog_recovery),
                        photoViewActivity.getString(R.string.cancel), photoViewActivity.getString(R.string.ok),
                        new MultiTypeCallback(12, photoViewActivity), false);
                return;
            case 1:
                DialogUtils.showConfirmDialog(photoViewActivity, photoViewActivity.getString(R.string.delete),
                        photoViewActivity.getString(R.string.message_delete_dialog),
                        photoViewActivity.getString(R.string.cancel), photoViewActivity.getString(R.string.ok),
                        new PhotoListCallback(photoViewActivity), false);
                return;
            case 2:
                int groupId = photoViewActivity.groupId;
                PhotoItem photoItem;
                // Groups -3 and -4 use singlePhoto, and every other group indexes into the list. A
                // position past the end leaves nothing to share.
                if (groupId != -4 && groupId != -3) {
                    int position = photoViewActivity.currentPosition;
                    ArrayList photos = photoViewActivity.photos;
                    if (position < photos.size()) {
                        photoItem = (PhotoItem) photos.get(photoViewActivity.currentPosition);
                    } else {
                        photoItem = null;
                    }
                } else {
                    photoItem = photoViewActivity.singlePhoto;
                    if (photoItem == null) {
                        photoItem = null;
                    }
                }
                // When no photo is found, the click does nothing.
                if (photoItem != null) {
                    FileUtils.shareFile(photoItem.getPathPhoto(), photoViewActivity);
                }
                return;
            default:
                Fragment dialog = photoViewActivity.folderDialog;
                // The isAdded check keeps the same dialog fragment from being shown again while it
                // is already attached, which would fail.
                if (dialog != null && !dialog.isAdded()) {
                    photoViewActivity.folderDialog.show(photoViewActivity.getSupportFragmentManager(), photoViewActivity.folderDialog.getTag());
                }
                return;
        }
    }
}
