/*
 * Runnable used in two phases to restore the photo currently shown in the recycle-bin viewer.
 * Action 0 runs on a background executor: it loads the recycle record by the photo's id, restores
 * it, then posts action 1 to the UI thread. There any other code removes the current photo from
 * the viewer.
 */
package app.recyclebin;

import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;

import com.bumptech.glide.RecycleFileHelper;

import java.util.ArrayList;


public final class PhotoRecycleTask implements Runnable {
    public final int action;
    public final PhotoViewRecycleBinActivity activity;

    public PhotoRecycleTask(PhotoViewRecycleBinActivity photoViewRecycleBinActivity, int i) {
        this.action = i;
        this.activity = photoViewRecycleBinActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PhotoViewRecycleBinActivity photoViewRecycleBinActivity = this.activity;
        switch (this.action) {
            case 0:
                ArrayList arrayList = photoViewRecycleBinActivity.photoItems;
                // Skips work on an empty list or a stale position, e.g. position 3 after the list
                // shrank to 3 items; then nothing is restored and no UI update is posted.
                if (!arrayList.isEmpty() && photoViewRecycleBinActivity.currentPosition < arrayList.size()) {
                    PhotoItem photoItem = (PhotoItem) arrayList.get(photoViewRecycleBinActivity.currentPosition);
                    RecycleFileHelper.restoreFromRecycle(RecycleFileHelper.loadRecycleFile(photoItem.getId()));
                    // The viewer change must run on the UI thread, so a new task with action 1 is
                    // posted rather than called directly.
                    photoViewRecycleBinActivity.runOnUiThread(new PhotoRecycleTask(photoViewRecycleBinActivity, 1));
                    break;
                }
                break;
            default:
                // When posted from case 0 this runs on the UI thread, after the file has been
                // restored.
                photoViewRecycleBinActivity.removeCurrentPhoto(true);
                break;
        }
    }
}
