/*
 * Applies a finished photo list to HidePhotoActivity on the UI thread. Every type marks the
 * activity initialized, replaces its photos, shows the empty view when photoList is empty and
 * clears the selection. Type 0 also refreshes photos, while other types first dismiss the progress
 * display. HidePhotoRunnable posts type 1 after restoring and type 2 after deleting.
 */
package hidephoto;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;

import java.util.ArrayList;

public final class HidePhotoListRunnable implements Runnable
{
    public final int type;
    public final HidePhotoActivity activity;
    public final ArrayList items;

    public HidePhotoListRunnable(HidePhotoActivity activity, ArrayList list,int type) {
        this.type = type;
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final void run() {
        ArrayList list = this.items;
        HidePhotoActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.initialized = true;
                activity.replacePhotos(list);
                // The empty check reads photoList after replacePhotos, so it reflects the new
                // list.
                activity.toggleEmptyView(activity.photoList.isEmpty());
                activity.refreshPhotos(true);
                activity.clearSelection();
                return;
            case 1:
                activity.dismissProgress();
                activity.initialized = true;
                activity.replacePhotos(list);
                activity.toggleEmptyView(activity.photoList.isEmpty());
                activity.clearSelection();
                return;
            default:
                activity.dismissProgress();
                activity.initialized = true;
                activity.replacePhotos(list);
                activity.toggleEmptyView(activity.photoList.isEmpty());
                activity.clearSelection();
        }
    }
}
