/*
 * Runnable that asks the input method service, obtained through the dialog's context, to show the
 * soft keyboard for one EditText. UrlFocusListener posts it to the field once focus is gained.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {
    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText editText;

    public ShowKeyboardTask(androidx.appcompat.app.AlertDialog dialog, EditText editText, int type) {
        this.type = type;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((InputMethodManager) this.dialog.getContext().getSystemService("input_method")).showSoftInput(this.editText, 1);
                return;
            default:
                ((InputMethodManager) this.dialog.getContext().getSystemService("input_method")).showSoftInput(this.editText, 1);
                return;
        }
    }
}
