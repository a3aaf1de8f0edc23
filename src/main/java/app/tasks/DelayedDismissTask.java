package app.tasks;

import android.app.Dialog;

/**
 * Closes a dialog when run (posted with a delay), if it is still showing.
 */
public final class DelayedDismissTask implements Runnable {
    public final Dialog dialog;

    public DelayedDismissTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
