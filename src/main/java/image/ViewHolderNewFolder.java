package image;


import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.l_2;

import binding.ItemBinding;

/**
 * Row holder for the New folder tile of the photo folder sheet.
 */
public final class ViewHolderNewFolder extends RecyclerView.ViewHolder {
    public final l_2 adapter;
    public final ItemBinding binding;

    public ViewHolderNewFolder(l_2 adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
