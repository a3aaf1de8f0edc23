/*
 * Keeps a character counter in step with an EditText. After each text change it writes the field's
 * current length over the fixed limit of 80 into the counter view, for example "12/80" once twelve
 * characters are typed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

public final class CharCounterWatcher implements TextWatcher {
    public final TextView counterView;
    public final DialogController controller;
    public final EditText editText;

    public CharCounterWatcher(TextView textView, DialogController dialogController, EditText editText) {
        this.counterView = textView;
        this.controller = dialogController;
        this.editText = editText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i6, int i8, int i9) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i6, int i8, int i9) {
        TextView textView = this.counterView;
        // A null counter view is tolerated because DialogController passes whatever its tv_count
        // lookup returned. The length is read from the stored EditText, not from charSequence.
        if (textView != null) {
            EditText editText = this.editText;
            // Shows "current/maximum" with the 80 character folder name limit
            textView.setText(String.format("%s/%s", Arrays.copyOf(new Object[]{Integer.valueOf(editText.getText().length()), 80}, 2)));
        }
    }
}
