/*
 * Creates or renames a photo album for HidePhotoActivity, choosing the action by type. Type 0 asks
 * the DAO whether the name exists, and if it does posts HidePhotoRunnable type 4 to the UI thread;
 * otherwise it stores a new GroupImage, refreshes photos and queues a DelayedTask with the
 * resulting id on the serial executor. Type 1 makes the same check, posting HidePhotoRunnable type
 * 3 on a clash. If there is no clash it renames the album at groupId and posts a type-2 instance
 * of this class to the UI thread. Any other type writes the name into pendingText and the album
 * title view, so it must run on the UI thread.
 */
package hidephoto;

import android.widget.TextView;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;

import app.executor.TaskExecutors;

import ads.util.ColorMath;
import ads.util.DelayedTask;

public final class HidePhotoAlbumRunnable implements Runnable
{
    public final int type;
    public final HidePhotoActivity activity;
    public final String groupName;

    public HidePhotoAlbumRunnable(HidePhotoActivity activity, String s,int type) {
        this.type = type;
        this.activity = activity;
        this.groupName = s;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                HidePhotoActivity activity = this.activity;
                GroupImageDao dao = (GroupImageDao)activity.inAppHelper.b;
                String name = this.groupName;
                if (dao.isExistsGroupName(name)) {
                    activity.runOnUiThread(new HidePhotoRunnable(activity, 4));
                    return;
                }
                int id = (int)activity.inAppHelper.s(new GroupImage(0, name, ColorMath.timestamp()));
                activity.refreshPhotos(true);
                TaskExecutors.getInstance().serialExecutor.execute(new DelayedTask(id, 6, activity));
                return;
            case 1:
                HidePhotoActivity activity2 = this.activity;
                GroupImageDao dao2 = (GroupImageDao)activity2.inAppHelper.b;
                String newName = this.groupName;
                if (dao2.isExistsGroupName(newName)) {
                    activity2.runOnUiThread(new HidePhotoRunnable(activity2, 3));
                    return;
                }
                activity2.initialized = true;
                ((GroupImageDao)activity2.inAppHelper.b).updateAlbumName(newName, (long)activity2.groupId);
                activity2.runOnUiThread(new HidePhotoAlbumRunnable(activity2,newName,2));
                return;
            default:
                HidePhotoActivity activity4 = this.activity;
                activity4.pendingText = this.groupName;
                TextView textView = activity4.binding.tvAlbumName;
                textView.setText(this.groupName);
        }
    }
}
