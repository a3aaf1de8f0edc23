package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.g1_2;

import com.elrelin.caculator.lock.model.ContactModel;

import app.lock.callback.ClickHandler;
import app.views.AppBinder;
import listitem.ContactItemBinding;

/**
 * A contact of a contact list: its name. In the contacts screen a tap opens the contact's details
 * (ClickHandler 4). In the import list (MultiTypeAdapter 0) the check mark shows whether the
 * contact is picked, and a tap picks or drops it, then tells the screen (the adapter's g1_2 source).
 */
public final class ContactItemViewHolder extends ContactViewHolder {
    public final Object adapter;
    public final TextView nameView;
    public final View checkView;

    public ContactItemViewHolder(ContactAdapter adapter, ContactItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.nameView = binding.txtName;
        this.checkView = binding.btnHide;
    }

    public ContactItemViewHolder(MultiTypeAdapter adapter, AppBinder binding) {
        super((View) binding.primary);
        this.adapter = adapter;
        this.nameView = (TextView) binding.quaternary;
        this.checkView = (View) binding.secondary;
    }

    @Override
    public void bind(ContactModel contact) {
        nameView.setText(contact.getName());
        if (adapter instanceof ContactAdapter) {
            checkView.setVisibility(View.GONE);
            itemView.setOnClickListener(new ClickHandler(4, adapter, contact));
            return;
        }
        checkView.setVisibility(View.VISIBLE);
        checkView.setSelected(contact.isSelected());
        View.OnClickListener toggle = v -> {
            contact.setSelected(!contact.isSelected());
            checkView.setSelected(contact.isSelected());
            ((g1_2) ((MultiTypeAdapter) adapter).source).c();
        };
        itemView.setOnClickListener(toggle);
        checkView.setOnClickListener(toggle);
    }
}
