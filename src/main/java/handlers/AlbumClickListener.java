package handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;

import java.util.List;

import app.ui.DialogController;
import app.video.callbacks.AlbumVideoCallback;

/**
 * Panel buttons of the video album picker (AlbumVideoActivity). Action 0 is the hide button: with
 * nothing selected it shows a notice, otherwise it asks how to hide (AlbumVideoCallback hides).
 * Any other action opens the target-folder sheet.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumVideoActivity activity;
    public final int action;

    public AlbumClickListener(AlbumVideoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        AlbumVideoActivity act = this.activity;
        if (action == 0) {
            List videos = VideoLibrary.getInstance().videos;
            if (videos == null || videos.isEmpty()) {
                DialogController controller = new DialogController(2);
                controller.builder = new AlertDialog.Builder(act);
                controller.setupView();
                controller.setCancelable();
                controller.setMessage(act.getString(R.string.message_notice_hide_video));
                controller.show();
            } else {
                act.showDialog(new AlbumVideoCallback(act, 1));
            }
            return;
        }
        if (act.folderDialog != null && !act.folderDialog.isAdded()) {
            act.folderDialog.show(act.getSupportFragmentManager(), act.folderDialog.getTag());
        }
    }
}
