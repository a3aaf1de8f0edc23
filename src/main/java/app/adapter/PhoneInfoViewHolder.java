/*
 * Holder for a phone-information row of MultiTypeAdapter. It is rooted at the ConstraintLayout of
 * its ItemBinding and keeps a reference to that adapter.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class PhoneInfoViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final MultiTypeAdapter adapter;

    public PhoneInfoViewHolder(MultiTypeAdapter multiTypeAdapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = itemBinding;
    }
}
