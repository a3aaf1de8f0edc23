package dialogs;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

import app.ui.details.PhotoDetailDialog;

/**
 * Details of a hidden photo (name, paths, size, date); shows app.ui.details.PhotoDetailDialog.
 * fromUrl marks a downloaded photo, whose location is its current path.
 */
public class InfoDialog {
    public final PhotoDetailDialog dialog;

    public InfoDialog(BaseActivity activity, PhotoItem photo, boolean fromUrl) {
        dialog = new PhotoDetailDialog(activity, photo, fromUrl);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
