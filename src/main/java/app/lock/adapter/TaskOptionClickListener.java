/*
 * Click handler with two modes chosen by the constructor used. Kind 0 removes an image from the
 * feedback screen's list. Kind 1 stores the option picked in a TaskDialog, shows it and closes the
 * dialog. The int field serves as the list position for kind 0 and as the checked radio-button ID
 * for kind 1.
 */
package app.lock.adapter;

import android.net.Uri;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.utils.ThemeManager;

import dialogs.TaskDialog;

public final class TaskOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;


    public TaskOptionClickListener(ImagePreviewViewHolder target, Uri uri, int adapterPosition) {
        this.kind = 0;
        this.target = target;
        this.position = adapterPosition;
    }

    public TaskOptionClickListener(TaskDialog taskDialog, int checkedId) {
        this.kind = 1;
        this.target = taskDialog;
        this.position = checkedId;
    }


    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // presenter.source must be the FeedbackActivity. Removing by index and then
                // notifying the whole adapter rebinds every remaining row, so each listener gets
                // its shifted position. Example: removing index 1 of 3 turns the old index 2 into
                // the new index 1.
                FeedbackActivity feedbackActivity = (FeedbackActivity) ((ImagePreviewViewHolder) this.target).presenter.source;
                feedbackActivity.imageUris.remove(this.position);
                feedbackActivity.imageAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                TaskDialog taskDialog = (TaskDialog) this.target;
                // Each of the four radio IDs stores its number under key_tasks and shows it in
                // tasksText. Example: rd_task_3 saves 3 and shows "3". Any other ID saves nothing,
                // but the dialog is still dismissed.
                switch (this.position) {
                    case R.id.rd_task_1:
                        ThemeManager.getPrefs().saveInt(1, "key_tasks");
                        taskDialog.tasksText.setText("1");
                        break;
                    case R.id.rd_task_2:
                        ThemeManager.getPrefs().saveInt(2, "key_tasks");
                        taskDialog.tasksText.setText("2");
                        break;
                    case R.id.rd_task_3:
                        ThemeManager.getPrefs().saveInt(3, "key_tasks");
                        taskDialog.tasksText.setText("3");
                        break;
                    case R.id.rd_task_4:
                        ThemeManager.getPrefs().saveInt(4, "key_tasks");
                        taskDialog.tasksText.setText("4");
                }
                taskDialog.dismiss();
            }
        }
    }
}
