package dialogs;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

/**
 * A confirmation with a checkbox (CheckableItemBinding); OK (ClickHandler 26) passes the
 * checkbox state to callback and dismisses the dialog.
 */
public class CheckboxDialog {
    public Function1 callback;

    public Dialog dialog;

    public CheckboxDialog(Function1 callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
