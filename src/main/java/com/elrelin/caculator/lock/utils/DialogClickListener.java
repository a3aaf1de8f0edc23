/*
 * Click handler that closes an AlertDialog and then tells its DialogCallback which outcome the
 * button stands for, as chosen by the action code given at construction.
 */
package com.elrelin.caculator.lock.utils;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final DialogCallback callback;

    public DialogClickListener(AlertDialog alertDialog, DialogCallback dialogCallback, int i) {
        this.action = i;
        this.dialog = alertDialog;
        this.callback = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 cancels, any other action confirms
        switch (this.action) {
            case 0:
                // Dismissal comes before the callback, so the callback runs with the dialog
                // already closed.
                this.dialog.dismiss();
                this.callback.onCancel();
                return;
            default:
                this.dialog.dismiss();
                this.callback.onConfirm();
                return;
        }
    }
}
