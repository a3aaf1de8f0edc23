package app.tasks;

/**
 * Told when the system dialogs close because the user pressed Home or opened Recents; the receiver
 * marks the app as left (app.util.KeyboardUtils.from, which BaseActivity.onRestart reads) when a listener is set.
 */
public final class CloseSystemDialogsListener {
    public final int kind;

    public CloseSystemDialogsListener(int kind) {
        this.kind = kind;
    }
}
