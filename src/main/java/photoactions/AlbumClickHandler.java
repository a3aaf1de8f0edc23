package photoactions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import java.util.List;

import app.dialog.HideVideoListener;
import app.executor.TaskExecutors;
import app.hide.task.HideTask;
import app.ui.DialogController;

/**
 * Panel buttons of the photo album picker. Action 0 is the hide button: with nothing selected it
 * shows a notice, otherwise it asks how to hide and then hides the selection (HideTask 8). Any
 * other action opens the target-folder sheet.
 */
public final class AlbumClickHandler implements View.OnClickListener, HideVideoListener {
    public final AlbumSelectActivity activity;
    public final int action;

    public AlbumClickHandler(AlbumSelectActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        AlbumSelectActivity act = this.activity;
        if (action == 0) {
            List images = ImageGroupManager.getInstance().images;
            if (images == null || images.isEmpty()) {
                DialogController controller = new DialogController(2);
                controller.builder = new AlertDialog.Builder(act);
                controller.setupView();
                controller.setCancelable();
                controller.setMessage(act.getString(R.string.media_notice_hide_photo));
                controller.show();
            } else {
                act.showDialog(this);
            }
            return;
        }
        if (act.folderDialog != null && !act.folderDialog.isAdded()) {
            act.folderDialog.show(act.getSupportFragmentManager(), act.folderDialog.getTag());
        }
    }

    @Override
    public void hideVideos(boolean isNeedDecrypt) {
        AlbumSelectActivity act = this.activity;
        act.setProgressText(R.string.media_hiding_photo);
        act.showProgress();
        TaskExecutors.getInstance().databaseExecutor.execute(new HideTask(8, act, isNeedDecrypt));
    }
}
