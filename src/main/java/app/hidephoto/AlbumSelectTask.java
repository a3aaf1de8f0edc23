package app.hidephoto;

import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

/**
 * Steps of the photo album picker (AlbumSelectActivity). 0 (off the main thread) reloads the
 * hidden-photo folders and posts 1, which shows them in the folder sheet and the panel label; 2
 * ends the progress after the selection was hidden, asks the album list to reload and confirms;
 * any other action tells that the new folder's name is taken.
 */
public final class AlbumSelectTask implements Runnable {
    public final AlbumSelectActivity activity;
    public final int action;

    public AlbumSelectTask(AlbumSelectActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        AlbumSelectActivity act = this.activity;
        switch (action) {
            case 0:
                ImageGroupManager.getInstance().loadGroups(act.interstitialHelper, act, true);
                act.runOnUiThread(new AlbumSelectTask(act, 1));
                break;
            case 1:
                act.folders.clear();
                act.folders.addAll(ImageGroupManager.getInstance().groups);
                act.selectedGroupId = appstate.AppStateHelper.getSelectedGroupId();
                if (act.isFinishing() || act.isDestroyed()) {
                    break;
                }
                if (act.folderDialog != null) {
                    act.folderDialog.refreshAdapter();
                }
                String groupName = ImageGroupManager.getInstance().getGroupName(act, act.selectedGroupId);
                ((TextView) act.binding.panel.folderLabel).setText(act.getHideToFolderMessage(groupName));
                break;
            case 2:
                act.dismissProgress();
                // The album list shows the new photos when it is back on screen.
                eventbus.RxBus.post(new eventbus.RefreshEvent());
                act.confirmSelection();
                break;
            default:
                act.showToast(act.getString(R.string.group_is_exists));
                break;
        }
    }
}
