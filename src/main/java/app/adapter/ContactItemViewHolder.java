package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.elrelin.caculator.lock.model.ContactModel;

import app.lock.callback.ClickHandler;
import app.views.AppBinder;
import listitem.ContactItemBinding;

/**
 * A contact of the contact list: its name; a tap in the contacts screen opens the contact's
 * details (ClickHandler 4).
 */
public final class ContactItemViewHolder extends ContactViewHolder {
    public final Object adapter;
    public final TextView nameView;

    public ContactItemViewHolder(ContactAdapter adapter, ContactItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.nameView = binding.txtName;
    }

    public ContactItemViewHolder(MultiTypeAdapter adapter, AppBinder binding) {
        super((View) binding.primary);
        this.adapter = adapter;
        this.nameView = (TextView) binding.quaternary;
    }

    @Override
    public void bind(ContactModel contact) {
        nameView.setText(contact.getName());
        if (adapter instanceof ContactAdapter) {
            itemView.setOnClickListener(new ClickHandler(4, adapter, contact));
        }
    }
}
