package photoactions;

import android.widget.TextView;

import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;

import app.executor.TaskExecutors;
import app.work.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The photo album picker's folder sheet reports the chosen target folder here: it becomes the
 * folder the selection is hidden into, and is remembered for next time. Type 0 takes the name
 * typed for a new folder instead: the folder is made, unless the name is taken, and becomes the
 * target (TaskRunnable 18, off the main thread).
 */
public final class FolderDialogCallback implements Function1 {
    public final AlbumSelectActivity activity;
    public final int type;

    public FolderDialogCallback(AlbumSelectActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Object invoke(Object value) {
        AlbumSelectActivity act = this.activity;
        if (type == 0) {
            TaskExecutors.getInstance().databaseExecutor.execute(new TaskRunnable(18, act, value));
            return Unit.INSTANCE;
        }
        GroupImageExt group = (GroupImageExt) value;
        act.selectedGroupId = (int) group.getId();
        state.AppStateHelper.saveGroupId(act.selectedGroupId);
        ((TextView) act.binding.panel.folderLabel).setText(act.getHideToFolderMessage(group.getName()));
        return Unit.INSTANCE;
    }
}
