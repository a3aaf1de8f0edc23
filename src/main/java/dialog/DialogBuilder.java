package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * The browser's alert builder: a button set without a label gets OK or Cancel, and build() is
 * create().
 */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(@NonNull Context context) {
        super(context);
    }

    public DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        setPositiveButton(android.R.string.ok, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        setNegativeButton(android.R.string.cancel, listener);
        return this;
    }

    /** setPositiveButton(listener), under the name the browser's page prompts call. */
    public DialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        return setPositiveButton(listener);
    }

    /** setNegativeButton(listener), under the name the browser's page prompts call. */
    public DialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        return setNegativeButton(listener);
    }

    public AlertDialog build() {
        return create();
    }
}
