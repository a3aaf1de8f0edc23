package dialogs;

/** Marks a handler that answers the billing screens' confirm dialogs. */
public interface ConfirmDialog {
}
