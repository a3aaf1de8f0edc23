package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.elrelin.calculator.lock.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A button of a DialogController dialog (which: 0 negative, 1 positive). A Function0 action runs
 * and the dialog closes; a Function1 action receives the text of the dialog's name field (rename
 * or new folder) before the dialog closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object action;
    public final DialogController controller;
    public final int which;

    public DialogClickListener(Function0 action, DialogController controller, int which) {
        this.action = action;
        this.controller = controller;
        this.which = which;
    }

    public DialogClickListener(DialogController controller, Function1 action, int which) {
        this.action = action;
        this.controller = controller;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (action instanceof Function0) {
            ((Function0) action).invoke();
        } else if (action instanceof Function1) {
            ((Function1) action).invoke(nameText());
        }
        AppCompatDialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private String nameText() {
        View root = controller.view;
        if (root == null) {
            return "";
        }
        EditText field = root.findViewById(R.id.edt_rename);
        if (field == null) {
            field = root.findViewById(R.id.edt_folder_name);
        }
        return field != null ? field.getText().toString() : "";
    }
}
