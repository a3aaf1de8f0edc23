/*
 * Shows contacts in a RecyclerView with two row kinds: title rows, marked by an empty id, and
 * contact rows. allContacts keeps the full list and items holds what is on screen. getFilter
 * returns a ContactsFilter in mode 0, which rebuilds items from allContacts and then publishes
 * back into this adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import ads.util.ColorMath;

import app.lock.callback.MultiModeWorker;

import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.calculator.lock.R;

import databinding.ContactTitleBinding;

import listitem.ContactItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Source list for searches. Filtering replaces items and only reads from this list.
     */
    public ArrayList<ContactModel> allContacts;
    /**
     * Receives showEmptyState calls from the filter's publish step.
     */
    public MultiModeWorker clickListener;
    /** Links a tapped contact to its screen (a ContactHolder). */
    public Object adapter;
    /**
     * Row that the filter puts back at position 0 after a non-empty search. When it is null, a new
     * "A" title row is used instead.
     */
    public ContactModel headerContact;
    public ArrayList<ContactModel> items;

    @Override
    public final Filter getFilter() {
        return new ContactsFilter(this, 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // An empty id alone decides the title layout, so a contact with an empty id would be drawn
        // as a header.
        if (this.items.get(position).getId().isEmpty()) {
            return R.layout.layout_title_contact;
        }
        return R.layout.layout_item_contact;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id itself, so it can be inflated directly.
        View view = ColorMath.inflate(parent, viewType, parent, false);
        if (viewType == R.layout.layout_item_contact) {
            return new ContactItemViewHolder(this, ContactItemBinding.bind(view));
        }
        if (viewType != R.layout.layout_title_contact) {
            return new ContactTitleViewHolder(ContactTitleBinding.bind(view), 1);
        }
        return new ContactTitleViewHolder(ContactTitleBinding.bind(view), 1);
    }

    @Override
    public final int getItemCount() {
        // items can be null before a list is assigned; the RecyclerView then shows no rows.
        List<ContactModel> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContactViewHolder) holder).bind(this.items.get(position));
    }
}
