package app.browser.listeners;

import android.content.DialogInterface;

/**
 * Negative button of the browser's app-permission dialogs (kind 7 the microphone, 8 the camera):
 * the app permission is not asked for and the dialog closes.
 */
public final class DenyListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DenyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
