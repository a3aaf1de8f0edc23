/*
 * Click listener for the add-photo-hide screen, whose behaviour is fixed by the action code given
 * at construction. Action 0 reads the album manager's shared selection. It shows a notice dialog
 * when the selection is null or empty, and otherwise hands the selection to a task run by the
 * activity. Any other code works on the activity's album picker: when the picker exists and its
 * v() check is false, it calls i0 with the activity's n() result and the picker's z field.
 */
package ui.hidephoto;

import android.view.View;

import androidx.fragment.app.d_2;
import androidx.room.p0_2;

import app.ui.details.DetailsDialog;
import com.android.billingclient.api.s_2;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.utils.AlbumManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

public final class AddPhotoHideClickHandler implements View.OnClickListener {

    public final AddPhotoHideActivity activity;
    public final int action;

    public AddPhotoHideClickHandler(AddPhotoHideActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Without a selection the user only gets a notice dialog.
                List selectedImages = AlbumManager.getInstance().selectedItems;
                // A null selection is treated like an empty one, so both lead to the notice
                // dialog.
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
                    dialog.setPositiveListener(new p0_2(5));
                    dialog.show();
                } else {
                    // The task receives the manager's own selection list, not a copy.
                    activity.runTask(new d_2(
                            17, activity, selectedImages));
                }
                break;
            default:
                // Short-circuit evaluation keeps v() from being called on a null picker.
                if (activity.albumPicker != null && (!activity.albumPicker.v())) {
                    activity.albumPicker.i0(activity.n(),
                            activity.albumPicker.z);
                }
                break;
        }
    }
}
