/*
 * Handles clicks for several HideVideoActivity buttons, with mode choosing the action. Mode 0
 * opens the video picker for the current group, 1 acts as Back, 2 asks to delete, 3 opens the
 * folder sheet, 4 asks to restore, and any other value opens a rename dialog. Confirmations go to
 * MultiTypeCallback mode 15 or to HideVideoAlbumCallback. The OK button of the rename dialog feeds
 * HideVideoNameCallback mode 0, which queues the database work.
 */
package app.video;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.calculator.lock.R;

import app.billing.listeners.MultiTypeCallback;
import app.dynamite.DynamiteUtils;
import app.ui.DialogClickListener;
import app.ui.DialogController;
import appstate.AppStateHelper;

public final class HideVideoClickListener implements View.OnClickListener {
    public final int mode;
    public final HideVideoActivity activity;

    public HideVideoClickListener(HideVideoActivity hideVideoActivity, int mode) {
        this.mode = mode;
        this.activity = hideVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        HideVideoActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The group id is placed in AppStateHelper before the picker starts, and
                // chooseLauncher delivers the picker's result back to the activity.
                AppStateHelper.setCurrentGroupId(activity.groupId);
                Intent intent = new Intent(view.getContext(), AlbumVideoActivity.class);
                activity.chooseLauncher.launch(intent);
                return;
            case 1:
                // Going through the dispatcher lets any registered back callbacks run before the
                // default behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                HideVideoActivity hideVideoActivity = this.activity;
                DynamiteUtils.showConfirmDialog(hideVideoActivity, hideVideoActivity.getString(R.string.delete), hideVideoActivity.getString(R.string.message_delete_dialog), hideVideoActivity.getString(R.string.cancel), hideVideoActivity.getString(R.string.ok), new MultiTypeCallback(15, hideVideoActivity), false);
                return;
            case 3:
                androidx.fragment.app.Fragment fragment = activity.folderDialog;
                // Shown only when the dialog exists and isAdded() returns false. Otherwise the tap is
                // ignored.
                if (fragment != null && !fragment.isAdded()) {
                    activity.folderDialog.show(activity.getSupportFragmentManager(), activity.folderDialog.getTag());
                    return;
                }
                return;
            case 4:
                HideVideoActivity hideVideoActivity2 = this.activity;
                DynamiteUtils.showConfirmDialog(hideVideoActivity2, hideVideoActivity2.getString(R.string.recovery), hideVideoActivity2.getString(R.string.message_dialog_recovery), hideVideoActivity2.getString(R.string.cancel), hideVideoActivity2.getString(R.string.ok), new HideVideoAlbumCallback(hideVideoActivity2), false);
                return;
            default:
                // The builder is assigned before setupView is called, and the current album name
                // is filled in after the view exists.
                DialogController controller = new DialogController(3);
                controller.builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                controller.setupView();
                if (controller.builder != null) {
                    controller.builder.setCancelable(true);
                }
                // The field is prefilled with the current album name, and HideVideoNameCallback
                // mode 0 later rejects an unchanged name with a toast.
                controller.setInitialName(activity.albumName);
                int i5 = 0;
                HideVideoNameCallback callback = new HideVideoNameCallback(activity, i5);
                View dialogView = controller.view;
                // If the view or tvOke is missing, no OK listener is attached and the dialog still
                // shows, but tapping OK does nothing.
                if (dialogView != null) {
                    View okView = dialogView.findViewById(R.id.tvOke);
                    if (okView != null) {
                        okView.setOnClickListener(new DialogClickListener(controller, callback, 1));
                    }
                }
                controller.show();
                return;
        }
    }
}
