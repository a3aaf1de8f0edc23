package ads.util;

import android.content.DialogInterface;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;

import app.browser.DispatchHolder;

/**
 * Mode picks the target's type: 1 SslErrorHandler, 2 HttpAuthHandler, 7 the DispatchHolder of a
 * page's location prompt (callback in primary, origin in secondary: the origin is refused), any
 * other Message. A mismatched target throws ClassCastException on cancel. As a dialog button it
 * does what a cancel does.
 */
public final class CancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public CancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        onCancel(dialogInterface);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 1:
                ((SslErrorHandler) this.target).cancel();
                return;
            case 2:
                ((HttpAuthHandler) this.target).cancel();
                // Only mode 2 also cancels the dialog itself.
                dialogInterface.cancel();
                return;
            case 7:
                DispatchHolder holder = (DispatchHolder) this.target;
                ((GeolocationPermissions.Callback) holder.primary).invoke((String) holder.secondary, false, false);
                return;
            default:
                ((Message) this.target).sendToTarget();
                return;
        }
    }
}
