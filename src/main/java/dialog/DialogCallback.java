package dialog;

/** An action run when a dialog step completes. */
public interface DialogCallback {
    void invoke();
}
