package app.ui;

import android.view.View;

import dialogs.TaskDialog;

/**
 * The parallel-downloads dialog as RadioGroupListener reads it: layout.button is its OK button,
 * which each choice points at the checked task count.
 */
public class DialogBinding extends TaskDialog {
    public Layout layout;

    /** The dialog's views the listeners use. */
    public static final class Layout {
        public final View button;

        public Layout(View button) {
            this.button = button;
        }
    }
}
