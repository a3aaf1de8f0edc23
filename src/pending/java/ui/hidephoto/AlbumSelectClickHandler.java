/*
 * Click listener for the album-select screen that mirrors the add-photo-hide handler with the
 * action codes swapped. Code 0 opens the album picker when it exists and its v() check is false.
 * Any other code checks the album manager's shared selection. It shows a notice dialog when the
 * selection is null or empty, and otherwise runs an AlbumSelectBackgroundTask with code 0.
 */
package ui.hidephoto;

import android.view.View;

import androidx.room.p0_2;

import app.ui.details.DetailsDialog;
import com.android.billingclient.api.s_2;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.utils.AlbumManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

public final class AlbumSelectClickHandler
        implements View.OnClickListener {

    public final AlbumSelectActivity activity;
    public final int action;

    public AlbumSelectClickHandler(
            AlbumSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Short-circuit evaluation keeps v() from being called on a null picker.
                if ((activity.albumPicker != null)
                        && (!activity.albumPicker.v())) {
                    activity.albumPicker.i0(
                            activity.n(),
                            activity.albumPicker.z);
                }
                break;
            default:
                // Without a selection the user only gets a notice dialog.
                List selectedImages = AlbumManager.getInstance().selectedItems;
                // A null selection is handled exactly like an empty list.
                if (selectedImages == null) {
                    selectedImages = new ArrayList<>();
                }
                if (selectedImages.isEmpty()) {
                    DetailsDialog dialog =
                            new DetailsDialog(2);
                    dialog.host = new s_2(activity);
                    dialog.init();
                    dialog.prepare();
                    dialog.setMessage(activity.getString(R.string.message_notice_hide_photo));
                    dialog.setPositiveListener(new p0_2(6));
                    dialog.show();
                } else {
                    // Only this branch starts background work; the dialog path leaves the
                    // selection and screen state untouched.
                    activity.runTask(new AlbumSelectBackgroundTask(
                            activity, 0));
                }
                break;
        }
    }
}
