package app.adapter;

import android.widget.TextView;

import com.elrelin.caculator.lock.model.ContactModel;

/** A section title of the contact list (a row whose contact has an empty id); kind tags the list. */
public final class ContactTitleViewHolder extends ContactViewHolder {
    public final TextView titleView;
    public final int kind;

    public ContactTitleViewHolder(databinding.ContactTitleBinding binding, int kind) {
        super(binding.root);
        this.titleView = binding.tvTitleContact;
        this.kind = kind;
    }

    @Override
    public void bind(ContactModel contact) {
        titleView.setText(contact.getName());
    }
}
