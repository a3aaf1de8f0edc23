package util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A confirm dialog whose answer goes to a listener. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public interface OnDialogListener {
        void onCancel();

        void onConfirm();
    }

    public static AlertDialog showConfirmDialog(Context context, int titleRes, int messageRes, OnDialogListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }
}
