package dialogs;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog that picks how many downloads run at once (1 to 4). TaskOptionClickListener saves the
 * choice as "key_tasks", writes it into tasksText and dismisses the dialog.
 */
public class TaskDialog {
    /** Shows the chosen number on the settings screen. */
    public TextView tasksText;

    public AlertDialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
