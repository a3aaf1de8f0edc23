/*
 * Every action value has the same effect, so which action a caller passes changes nothing.
 */
package app.lock.callback;

import android.widget.EditText;
import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;

/**
 * Sets the calculator display to a single asterisk.
 */
public final class PasswordMasker implements Runnable {
    public final EditText display;
    public final int action;

    public PasswordMasker(EditText display, int action) {
        this.action = action;
        this.display = display;
    }

    @Override
    public final void run() {
        TextView textView = display;
        switch (action) {
            case 0:
                // setText replaces the whole content, so whatever was typed is gone once this
                // runs.
                textView.setText("*");
                return;
            default:
                int flag = CalculatorActivity.NO_FLAG;
                textView.setText("*");
                return;
        }
    }
}
