/*
 * Runs one photo or album task for HidePhotoActivity, chosen by type. Type 0 restores each enabled
 * photo through imageService. Type 2 deletes each enabled photo's database row, URL or hidden
 * image depending on its type, and recycles its file. Both work on a copy of photoList and post
 * the remaining items back through HidePhotoListRunnable. Type 1 rebuilds photoItems from the
 * global groups minus the current one and refreshes the bottom sheet. Types 3 and 4 show a toast,
 * and any other type loads the current group and posts a TaskRunnable to the UI thread.
 */
package hidephoto;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.work.TaskRunnable;

public final class HidePhotoRunnable implements Runnable
{
    public final int type;
    public final HidePhotoActivity activity;

    public HidePhotoRunnable(HidePhotoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final HidePhotoActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Working on a copy leaves photoList untouched until the UI thread swaps in the
                // result. Removing through the iterator avoids ConcurrentModificationException.
                final ArrayList temp = new ArrayList(activity.photoList);
                Iterator iterator = temp.iterator();
                while (iterator.hasNext()) {
                    PhotoItem photo = (PhotoItem) iterator.next();
                    // Null entries and photos that are not enabled stay in the list, so with
                    // nothing enabled the same items are posted back unchanged.
                    if (photo != null && photo.isEnable()) {
                        activity.imageService.restore(photo);
                        iterator.remove();
                    }
                }
                activity.runOnUiThread(new HidePhotoListRunnable(activity, temp, 1));
                return;
            case 1:
                final int i3 = HidePhotoActivity.DEFAULT_VALUE;
                activity.getClass();
                final ArrayList list = new ArrayList(ImageGroupManager.getInstance().groups);
                final Iterator iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    final GroupImageExt group = (GroupImageExt) iterator2.next();
                    // Every group whose id equals the current groupId is dropped, so the sheet
                    // lists only the other albums.
                    if (group.getId() == activity.groupId) {
                        iterator2.remove();
                    }
                }
                activity.photoItems.clear();
                activity.photoItems.addAll(list);
                final ShowFolderPhotoBottomDialog dialog = activity.bottomDialog;
                if (dialog != null) {
                    dialog.refreshAdapter();
                }
                return;
            case 2:
                final int i2 = HidePhotoActivity.DEFAULT_VALUE;
                final ArrayList temp2 = new ArrayList(activity.photoList);
                final Iterator iterator3 = temp2.iterator();
                while (iterator3.hasNext()) {
                    final PhotoItem photoItem = (PhotoItem) iterator3.next();
                    if (photoItem.isEnable()) {
                        // Items of type 2 are deleted from the URL table and all others from the
                        // hidden image table, in both cases by the photo's id.
                        if (photoItem.getType() == 2) {
                            AppDatabase.getInstance(activity.getBaseContext()).getUrlDao().delete(photoItem.getId());
                        }
                        else {
                            AppDatabase.getInstance(activity.getBaseContext()).getHideImageDao().deleteHideImageById(photoItem.getId());
                        }
                        // The file is recycled after its row is deleted, and the item leaves the
                        // copy only once both calls return.
                        com.bumptech.glide.RecycleFileHelper.recyclePhoto(photoItem);
                        iterator3.remove();
                    }
                }
                activity.runOnUiThread(new HidePhotoListRunnable(activity, temp2, 2));
                return;
            case 3:
                int album = HidePhotoActivity.DEFAULT_VALUE;
                activity.showToast(activity.getString(R.string.folder_has_been_created));
                return;
            case 4:
                int album2 = HidePhotoActivity.DEFAULT_VALUE;
                activity.showToast(activity.getString(R.string.folder_has_been_created));
                return;
            default:
                final q4_2 helper = activity.inAppHelper;
                // A null helper, a null DAO or a lookup that returns null ends the task without
                // posting to the UI thread.
                if (helper != null) {
                    final int groupId = activity.groupId;
                    final GroupImageDao dao = (GroupImageDao)helper.b;
                    GroupImage groupImage = null;
                    if (dao != null) {
                        groupImage = dao.loadGroupImageById(groupId);
                    }
                    if (groupImage != null) {
                        activity.runOnUiThread(new TaskRunnable(16, activity, groupImage));
                    }
                }
        }
    }
}
