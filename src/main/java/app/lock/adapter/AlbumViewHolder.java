/*
 * Holds one album row: the ItemBinding's root view, cast to ConstraintLayout, becomes the item
 * view, and the MultiTypeAdapter is kept so code working from the holder can reach the adapter.
 */
package app.lock.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.ui.binding.ItemBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public final MultiTypeAdapter presenter;

    public AlbumViewHolder(MultiTypeAdapter presenter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
