/*
 * Dispatches taps on HidePhotoActivity controls by the type given at construction. Type 0 asks the
 * user to confirm recovery and hands the answer to HidePhotoLoadCallback. Type 4 asks for delete
 * confirmation through a MultiTypeCallback with code 4. Type 1 builds a rename dialog seeded with
 * pendingText, and its OK view forwards the entered name to HidePhotoNameCallback type 0. Type 2
 * goes back, type 3 starts AlbumSelectActivity through permissionLauncher, and any other type
 * opens the folder bottom sheet.
 */
package hidephoto;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import app.billing.listeners.MultiTypeCallback;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.calculator.lock.R;

import app.dynamite.DynamiteUtils;

import dialogs.ConfirmClickListener;
import app.ui.DialogController;

import state.AppStateHelper;

public final class HidePhotoClickListener implements View.OnClickListener
{
    public final int type;
    public final HidePhotoActivity activity;

    public HidePhotoClickListener(HidePhotoActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final HidePhotoActivity activity = this.activity;
        switch (this.type) {
            case 0:
                DynamiteUtils.showConfirmDialog(activity, activity.getString(R.string.recovery), activity.getString(R.string.message_dialog_recovery), activity.getString(R.string.cancel), activity.getString(R.string.ok), new HidePhotoLoadCallback(activity),false);
                return;
            case 1:
                // The builder is assigned before setupView runs. If setupView leaves view null, or
                // the layout has no tvOke, the dialog still shows but its OK view gets no click
                // handler.
                DialogController dialog = new DialogController(3);
                dialog.builder = new AlertDialog.Builder(activity);
                dialog.setupView();
                AlertDialog.Builder builder = dialog.builder;
                if (builder != null) {
                    builder.setCancelable(true);
                }
                dialog.setInitialName(activity.pendingText);
                // HidePhotoNameCallback type 0 rejects an unchanged name with a toast and
                // otherwise queues the rename on the serial executor.
                Function1 nameCallback = new HidePhotoNameCallback(activity, 0);
                View view = dialog.view;
                if (view != null) {
                    TextView textView = (TextView)view.findViewById(R.id.tvOke);
                    if (textView != null) {
                        textView.setOnClickListener(new ConfirmClickListener(dialog, nameCallback, 1));
                    }
                }
                dialog.show();
                return;
            case 2:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                Intent intent = new Intent(v.getContext(), AlbumSelectActivity.class);
                // The current group id is saved through AppStateHelper before launching, so it is
                // already stored when the selection screen starts.
                AppStateHelper.saveGroupId(activity.groupId);
                activity.permissionLauncher.launch(intent);
                return;
            case 4:
                int hideActivity = HidePhotoActivity.DEFAULT_VALUE;
                DynamiteUtils.showConfirmDialog(activity, activity.getString(R.string.delete), activity.getString(R.string.message_delete_dialog), activity.getString(R.string.cancel), activity.getString(R.string.ok), new MultiTypeCallback(4, activity), false);
                return;
            default:
                Fragment fragment = activity.bottomDialog;
                // The sheet opens only when it exists and is not added yet. Otherwise the
                // click does nothing.
                if (fragment != null && !fragment.isAdded()) {
                    activity.bottomDialog.show(activity.getSupportFragmentManager(), activity.bottomDialog.getTag());
                }
        }
    }
}
