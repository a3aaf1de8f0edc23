/*
 * Runs small updates for the photo viewer, chosen by actionType. 0 reloads the photos, 1 shows the
 * group-exists message, and any other value rebuilds the folder list. The rebuild copies every
 * group from ImageGroupManager, drops those matching the activity's groupId, and refills the
 * activity's groups list in place. It then asks the folder dialog, if there is one, to update.
 */
package app.photoview;

import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoViewTask implements Runnable {
    public final int actionType;
    public final PhotoViewActivity activity;

    public PhotoViewTask(PhotoViewActivity photoViewActivity, int i) {
        this.actionType = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (i) {
            case 0:
                photoViewActivity.refreshPhotos();
                return;
            case 1:
                photoViewActivity.showMessage(photoViewActivity.getString(R.string.group_is_exists));
                return;
            default:
                ArrayList groups = photoViewActivity.groups;
                // The list is cleared and refilled rather than replaced, so existing references to
                // this list object see the new contents.
                groups.clear();
                // Removing entries from a copy leaves the manager's own list untouched.
                ArrayList allGroups = new ArrayList<>(ImageGroupManager.getInstance().groupImages);
                Iterator iterator = allGroups.iterator();
                // Leave out the group that is currently shown
                while (iterator.hasNext()) {
                    // Every entry whose id equals groupId is dropped, not just the first; with
                    // groupId 5, all groups with id 5 go.
                    if (((GroupImageExt) iterator.next()).getId() == photoViewActivity.groupId) {
                        iterator.remove();
                    }
                }
                groups.addAll(allGroups);
                ShowFolderPhotoBottomDialog dialog = photoViewActivity.folderDialog;
                // If the dialog has not been created yet, only the list is updated.
                if (dialog != null) {
                    dialog.updateGroups();
                }
                return;
        }
    }
}
