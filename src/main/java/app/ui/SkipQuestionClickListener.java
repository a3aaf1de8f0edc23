package app.ui;

import android.view.View;

import com.elrelin.caculator.lock.utils.DialogCallback;

/**
 * Buttons of the skip-security-question prompt (PromptDialog type 2): type 0 is OK, any other
 * value is skip. Both close the prompt; when the dialog's holder is a DialogCallback, OK reports
 * onConfirm and skip onCancel.
 */
public final class SkipQuestionClickListener implements View.OnClickListener {
    public final PromptDialog dialog;
    public final int type;

    public SkipQuestionClickListener(PromptDialog promptDialog, int type) {
        this.dialog = promptDialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        PromptDialog promptDialog = this.dialog;
        promptDialog.dismiss();
        if (!(promptDialog.holder instanceof DialogCallback)) {
            return;
        }
        DialogCallback callback = (DialogCallback) promptDialog.holder;
        if (this.type == 0) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
