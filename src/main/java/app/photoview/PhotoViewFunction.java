/*
 * Callback invoked with a selected value by code expecting a Kotlin Function1; it turns that
 * selection into background work on the shared executor. Type 0 receives a GroupImageExt, takes
 * its id as an int, and starts a DelayedTask built with that id, 7 and the activity. Any other
 * type receives a String name and starts a TaskRunnable built with 20, the activity and that name.
 */
package app.photoview;

import ads.util.DelayedTask;

import app.executor.TaskExecutors;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.work.TaskRunnable;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;

public final class PhotoViewFunction implements Function1 {
    public final int actionType;
    public final PhotoViewActivity activity;

    public PhotoViewFunction(PhotoViewActivity photoViewActivity, int i) {
        this.actionType = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionType;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (i) {
            case 0:
                // The argument must be a GroupImageExt or the cast fails, even though only
                // GroupImage's getId is used.
                GroupImage groupImage = (GroupImageExt) obj;
                int groupId = (int) groupImage.getId();
                TaskExecutors.getInstance().executor.execute(new DelayedTask(groupId, 7, photoViewActivity));
                return null;
            default:
                String name = (String) obj;
                TaskExecutors.getInstance().executor.execute(new TaskRunnable(20, photoViewActivity, name));
                return Unit.INSTANCE;
        }
    }
}
