package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Alert buttons by kind. Kind 1: the purchase failed; OK closes the dialog and the purchase screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) target).finish();
    }
}
