package image;


import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.l_2;

import binding.ItemBinding;

/**
 * Row holder for one hidden-photo folder of the folder sheet.
 */
public final class ViewHolderGroupImage extends RecyclerView.ViewHolder {
    public final l_2 adapter;
    public final ItemBinding binding;

    public ViewHolderGroupImage(l_2 adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
