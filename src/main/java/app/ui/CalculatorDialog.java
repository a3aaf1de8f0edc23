package app.ui;

import android.content.Context;

/**
 * The passcode guide as the calculator's help button opens it.
 */
public final class CalculatorDialog extends ListDialog {
    public CalculatorDialog(Context context, int kind) {
        super(context, kind);
    }
}
