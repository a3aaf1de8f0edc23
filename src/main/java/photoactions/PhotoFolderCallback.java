package photoactions;

import android.widget.TextView;

import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;

import app.executor.TaskExecutors;
import app.work.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The photo picker's folder sheet reports the chosen target folder here: it becomes the folder
 * the selection is hidden into, and is remembered for next time. Type 1 takes the name typed for
 * a new folder instead: the folder is made, unless the name is taken, and becomes the target
 * (TaskRunnable 17, off the main thread).
 */
public final class PhotoFolderCallback implements Function1 {
    public final AddPhotoHideActivity activity;
    public final int type;

    public PhotoFolderCallback(AddPhotoHideActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Object invoke(Object value) {
        AddPhotoHideActivity act = this.activity;
        if (type == 1) {
            TaskExecutors.getInstance().databaseExecutor.execute(new TaskRunnable(17, act, value));
            return Unit.INSTANCE;
        }
        GroupImageExt group = (GroupImageExt) value;
        act.photoGroupId = (int) group.getId();
        state.AppStateHelper.saveGroupId(act.photoGroupId);
        ((TextView) act.binding.panel.folderLabel).setText(act.getHideToFolderMessage(group.getName()));
        return Unit.INSTANCE;
    }
}
