/*
 * Cancel handler whose mode picks the action on target. Mode 0 forwards the dialog to
 * WebDialogHost.onDialogCancelled, 1 cancels an SslErrorHandler, 2 cancels an HttpAuthHandler and
 * then the dialog, and any other mode sends target as a Message. target must have the type its
 * mode casts to, or onCancel throws ClassCastException.
 */
package ads.util;

import dramerex.WebDialogHost;

import android.content.DialogInterface;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    public CancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                WebDialogHost.onDialogCancelled((WebDialogHost) this.target, dialogInterface);
                return;
            case 1:
                ((SslErrorHandler) this.target).cancel();
                return;
            case 2:
                ((HttpAuthHandler) this.target).cancel();
                dialogInterface.cancel();
                return;
            default:
                ((Message) this.target).sendToTarget();
                return;
        }
    }
}
