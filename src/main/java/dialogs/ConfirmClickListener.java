package dialogs;

import android.view.View;
import android.widget.EditText;

import com.elrelin.calculator.lock.R;

import app.ui.DialogController;
import kotlin.jvm.functions.Function1;

/**
 * Confirm button of a name dialog: hands the typed name to the callback, then dismisses the
 * dialog. Kind 0 reads the new-folder field, any other kind the rename field.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final DialogController dialog;
    public final Function1 callback;
    public final int kind;

    public ConfirmClickListener(DialogController dialog, Function1 callback, int kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        View view = dialog.view;
        EditText editText = null;
        if (view != null) {
            editText = view.findViewById(kind == 0 ? R.id.edt_folder_name : R.id.edt_rename);
        }
        callback.invoke(editText != null ? editText.getText().toString() : "");
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
