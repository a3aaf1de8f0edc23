package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.k1_2;

import app.ui.binding.ItemBinding;

/**
 * The binding's ConstraintLayout root becomes this holder's itemView.
 */
public final class PhoneInfoViewHolder extends k1_2 {
    public final ItemBinding binding;
    public final MultiTypeAdapter adapter;

    public PhoneInfoViewHolder(MultiTypeAdapter multiTypeAdapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = itemBinding;
    }
}
