package dialog;

import android.content.Context;

/**
 * The calculator's passcode guide, shown when the calculator opens to create the passcode (the
 * same dialog as the help button's).
 */
public final class ListDialog extends app.ui.ListDialog {
    public ListDialog(Context context, int kind) {
        super(context, kind);
    }
}
