/*
 * Handles two buttons on the add-video screen. Type 0 shows a notice dialog when no video is
 * selected, and otherwise opens the hide dialog with an AddVideoHideCallback. Any other type opens
 * the folder picker dialog.
 */
package app.video.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.room.p0_2;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import app.ui.DialogController;

public final class HideVideoClickListener implements View.OnClickListener {
    public final AddVideoHideActivity activity;
    public final int type;

    public HideVideoClickListener(AddVideoHideActivity ctx, int type) {
        this.type = type;
        this.activity = ctx;
    }

    @Override
    public final void onClick(View v) {
        AddVideoHideActivity ctx = this.activity;
        switch (this.type) {
            default:
                Fragment dialog = ctx.folderDialog;
                // The dialog is shown only when it exists and is not already added. This keeps a
                // second tap from adding the same fragment again.
                if (dialog != null && !dialog.isAdded()) {
                    ctx.folderDialog.show(ctx.getSupportFragmentManager(), ctx.folderDialog.getTag());
                    break;
                }
                break;

            case 0:
                // The selection is read from the shared VideoLibrary. A null list counts as empty,
                // so the notice shows.
                ArrayList<VideoModelExt> videos = VideoLibrary.getInstance().videos;
                if (videos == null) {
                    videos = new ArrayList<>();
                }
                // Nothing selected yet: show a notice instead of the hide dialog
                if (videos.isEmpty()) {
                    DialogController controller = new DialogController(2);
                    controller.builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
                    controller.setupView();
                    controller.setCancelable();
                    controller.setMessage(ctx.getString(R.string.message_notice_hide_video));
                    controller.setPositiveButton(new p0_2(7));
                    controller.show();
                } else {
                    // The callback's hideVideos does not read its type, so passing 5 affects only
                    // accept, where 5 falls to the default branch.
                    ctx.showDialog(new AddVideoHideCallback(ctx, 5));
                }
                break;
        }
    }
}
