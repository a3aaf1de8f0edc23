package ui;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

/**
 * Details of a photo in the recycle bin; the same dialog as dialogs.InfoDialog.
 */
public class InfoDialog extends dialogs.InfoDialog {
    public InfoDialog(BaseActivity activity, PhotoItem photo, boolean fromUrl) {
        super(activity, photo, fromUrl);
    }
}
