package app.hidephoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

/**
 * Main-thread steps of the photo picker (AddPhotoHideActivity): 0 tells that the new folder's name
 * is taken, 1 ends the picker with RESULT_OK after the selection was hidden (and asks the album
 * list to reload), any other action shows the reloaded folders in the folder sheet and the panel
 * label.
 */
public final class AddPhotoHideTask implements Runnable {
    public final AddPhotoHideActivity activity;
    public final int action;

    public AddPhotoHideTask(AddPhotoHideActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        AddPhotoHideActivity act = this.activity;
        switch (action) {
            case 0:
                act.showToast(act.getString(R.string.group_is_exists));
                break;
            case 1:
                act.dismissProgress();
                eventbus.RxBus.post(new eventbus.RefreshEvent());
                act.setResult(Activity.RESULT_OK, new Intent());
                act.finish();
                break;
            default:
                if (act.isFinishing() || act.isDestroyed()) {
                    break;
                }
                act.folders.clear();
                act.folders.addAll(ImageGroupManager.getInstance().groups);
                if (act.folderDialog != null) {
                    act.folderDialog.refreshAdapter();
                }
                act.photoGroupId = appstate.AppStateHelper.getSelectedGroupId();
                String groupName = ImageGroupManager.getInstance().getGroupName(act, act.photoGroupId);
                ((TextView) act.binding.panel.folderLabel).setText(act.getHideToFolderMessage(groupName));
                break;
        }
    }
}
