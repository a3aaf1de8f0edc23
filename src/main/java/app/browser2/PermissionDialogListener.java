/*
 * Answers a WebView permission request when a dialog button is clicked, either granting every
 * requested resource or denying the request, according to the mode fixed at construction.
 */
package app.browser2;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    // 0 grants the request, any other value denies it
    public final int mode;
    public final PermissionRequest request;

    public PermissionDialogListener(PermissionRequest request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                PermissionRequest permissionRequest = this.request;
                // Grants exactly the resources the request asked for, as returned by getResources.
                permissionRequest.grant(permissionRequest.getResources());
                return;
            default:
                this.request.deny();
                return;
        }
    }
}
