/*
 * Text watcher with three behaviours picked by type. In types 0 and 1 it copies the edited phone
 * field of a PhoneViewHolder into its Phone after each change. In type 2 it hides a hint view
 * while typing and shows it again once the field is empty. source and target hold either the
 * holder and the Phone or the EditText and the hint view, so their meaning depends on type.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;
import app.views.AppBinder;

import com.elrelin.caculator.lock.data.Phone;

public final class PhoneTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Which objects these hold is set by the constructor used, and the casts in the callbacks rely
     * on type matching it.
     */
    public final Object source;
    public final Object target;

    /**
     * Type must match the holder's binding: 0 reads ItemBinding.edtPhone and 1 reads
     * AppBinder.secondary.
     */
    public PhoneTextWatcher(RecyclerView.ViewHolder holder, Phone phone, int type) {
        this.type = type;
        this.source = holder;
        this.target = phone;
    }

    public PhoneTextWatcher(EditText editText, TextView textView) {
        this.type = 2;
        this.target = textView;
        this.source = editText;
    }

    private void handleClear(int start, int before, int count, CharSequence text) {
    }

    private void handleCommit(int start, int before, int count, CharSequence text) {
    }

    private void handleDelete(int start, int before, int count, CharSequence text) {
    }

    private void handleInsert(int start, int before, int count, CharSequence text) {
    }

    private void handleReplace(int start, int before, int count, CharSequence text) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // The whole field text replaces the Phone's number after each edit, so typing "55"
                // then "555" leaves "555" stored.
                String number = ((EditText) ((ItemBinding) ((PhoneViewHolder) this.source).binding).edtPhone).getText().toString();
                ((Phone) this.target).setNumber(number);
                return;
            case 1:
                String removableNumber = ((EditText) ((AppBinder) ((PhoneViewHolder) this.source).binding).secondary).getText().toString();
                ((Phone) this.target).setNumber(removableNumber);
                return;
            default:
                // Show the hint view again once the field is emptied
                if (((EditText) this.source).length() == 0) {
                    ((TextView) this.target).setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int type = this.type;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            // Any text change hides the hint. afterTextChanged runs afterwards and shows it again
            // if the change left the field empty, so deleting the last character ends with the
            // hint visible.
            default:
                ((TextView) this.target).setVisibility(View.GONE);
                return;
        }
    }
}
