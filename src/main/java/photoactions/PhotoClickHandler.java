package photoactions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import java.util.List;

import app.ui.DialogController;

/**
 * Panel buttons of the photo picker. Action 1 is the hide button: with nothing selected it shows
 * a notice, otherwise it asks how to hide (PhotoCallback hides). Any other action opens the
 * target-folder sheet.
 */
public final class PhotoClickHandler implements View.OnClickListener {
    public final AddPhotoHideActivity activity;
    public final int action;

    public PhotoClickHandler(AddPhotoHideActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        AddPhotoHideActivity act = this.activity;
        if (action == 1) {
            List images = ImageGroupManager.getInstance().images;
            if (images == null || images.isEmpty()) {
                DialogController controller = new DialogController(2);
                controller.builder = new AlertDialog.Builder(act);
                controller.setupView();
                controller.setCancelable();
                controller.setMessage(act.getString(R.string.media_notice_hide_photo));
                controller.show();
            } else {
                act.showDialog(new PhotoCallback(act, 3));
            }
            return;
        }
        if (act.folderDialog != null && !act.folderDialog.isAdded()) {
            act.folderDialog.show(act.getSupportFragmentManager(), act.folderDialog.getTag());
        }
    }
}
