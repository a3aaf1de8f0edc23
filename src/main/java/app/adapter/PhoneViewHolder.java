/*
 * Row holder for the new-contact phone list, in two forms chosen by the constructor: type 0 for
 * the first row using ItemBinding, and type 1 for removable rows using AppBinder. bind fills the
 * number field from a Phone and wires click listeners carrying the row position. It then attaches
 * a fresh PhoneTextWatcher, so edits flow back into that Phone.
 */
package app.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;
import app.views.AppBinder;

import ads.util.ClickListener;

import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.calculator.lock.R;

import listener.IconClickListener;

public final class PhoneViewHolder extends RecyclerView.ViewHolder implements PhoneBinder {
    public final int type;
    public final Object binding;
    public final ContactAdapter2 adapter;
    /**
     * The watcher currently attached to the number field, kept so the next bind can detach it
     * before the holder is reused for another Phone.
     */
    private PhoneTextWatcher phoneWatcher;

    public PhoneViewHolder(ContactAdapter2 contactAdapter2, ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.type = 0;
        this.adapter = contactAdapter2;
        this.binding = itemBinding;
    }

    public PhoneViewHolder(ContactAdapter2 contactAdapter2, AppBinder appBinder) {
        super((LinearLayout) appBinder.primary);
        this.type = 1;
        this.adapter = contactAdapter2;
        this.binding = appBinder;
    }

    @Override
    public final void bind(Phone phone, int i) {
        Object obj = this.binding;
        switch (this.type) {
            case 0:
                ItemBinding itemBinding = (ItemBinding) obj;
                ((TextView) itemBinding.txtTypePhone).setOnClickListener(new IconClickListener(i, 3, this));
                // Detaching first keeps the setText below, and any later edit, from writing into
                // the Phone this holder showed before it was recycled.
                if (this.phoneWatcher != null) {
                    ((EditText) itemBinding.edtPhone).removeTextChangedListener(this.phoneWatcher);
                }
                // The stored type and number are copied to the views only when a number exists.
                if (!phone.getNumber().isEmpty()) {
                    ((TextView) itemBinding.txtTypePhone).setText(phone.getPhonetype());
                    ((EditText) itemBinding.edtPhone).setText(phone.getNumber());
                }
                // The new watcher is bound to this Phone and added only after the field is filled,
                // so the initial fill does not count as an edit.
                this.phoneWatcher = new PhoneTextWatcher(this, phone, 0);
                ((EditText) itemBinding.edtPhone).addTextChangedListener(this.phoneWatcher);
                return;
            default:
                boolean isEmpty = phone.getNumber().isEmpty();
                // Here secondary is the number field, tertiary the remove icon and quaternary the
                // type label, matching the AppBinder built in ContactAdapter2.onCreateViewHolder.
                AppBinder appBinder = (AppBinder) obj;
                if (this.phoneWatcher != null) {
                    ((EditText) appBinder.secondary).removeTextChangedListener(this.phoneWatcher);
                }
                // An empty number clears leftover text and shows the phone hint; otherwise the
                // stored number fills the field.
                if (isEmpty) {
                    ((EditText) appBinder.secondary).getText().clear();
                    ((EditText) appBinder.secondary).setHint(((LinearLayout) appBinder.primary).getResources().getString(R.string.phone));
                } else {
                    ((EditText) appBinder.secondary).setText(phone.getNumber());
                }
                ((TextView) appBinder.quaternary).setOnClickListener(new IconClickListener(i, 4, this));
                // As in type 0, the watcher is attached after the field text is set, so only user
                // edits reach the Phone.
                this.phoneWatcher = new PhoneTextWatcher(this, phone, 1);
                ((EditText) appBinder.secondary).addTextChangedListener(this.phoneWatcher);
                ((ImageView) appBinder.tertiary).setOnClickListener(new ClickListener(17, this));
                return;
        }
    }
}
