/*
 * Takes a name or group from its caller and queues album work for HidePhotoActivity on the serial
 * executor. Type 0 handles a rename: an unchanged name only shows a toast, and any other name goes
 * to HidePhotoAlbumRunnable type 1, which checks it and saves it. Type 1 queues album creation
 * through HidePhotoAlbumRunnable type 0. Any other type takes a GroupImageExt and queues a
 * DelayedTask with its id. Every case returns null.
 */
package hidephoto;

import kotlin.jvm.functions.Function1;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.calculator.lock.R;

import app.executor.TaskExecutors;

import ads.util.DelayedTask;

public final class HidePhotoNameCallback implements Function1
{
    public final int type;
    public final HidePhotoActivity activity;

    public HidePhotoNameCallback(HidePhotoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                String name = (String) obj;
                // equals is called on the new name, so a null name throws NullPointerException
                // instead of reaching the rename.
                if (name.equals(this.activity.pendingText)) {
                    this.activity.showToast(this.activity.getString(R.string.message_same_name));
                } else {
                    TaskExecutors.getInstance().serialExecutor.execute(new HidePhotoAlbumRunnable(this.activity, name, 1));
                }
                return null;
            case 1:
                String albumName = (String) obj;
                TaskExecutors.getInstance().serialExecutor.execute(new HidePhotoAlbumRunnable(this.activity, albumName, 0));
                return null;
            default:
                GroupImage image = (GroupImageExt) obj;
                int i3 = (int) image.getId();
                TaskExecutors.getInstance().serialExecutor.execute(new DelayedTask(i3, 6, this.activity));
                return null;
        }
    }
}
