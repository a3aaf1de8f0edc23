/*
 * Row holder for the in-progress download list. It keeps the list's owner and the row binding, so
 * listeners attached to the row can reach both through the holder.
 */
package app.dispatch;

import android.widget.RelativeLayout;

import app.databinding.ItemDownloadingBinding;

public final class DownloadListViewHolder extends adapter.DownloadViewHolder {
    public final com.google.android.material.internal.l_2 owner;

    public final ItemDownloadingBinding binding;

    public DownloadListViewHolder(com.google.android.material.internal.l_2 owner, ItemDownloadingBinding binding) {
        // The superclass gets a second binding built over the same root view, which must be a
        // RelativeLayout or this cast fails.
        super(databinding.DownloadItemBinding.bind((RelativeLayout) binding.root));
        this.owner = owner;
        this.binding = binding;
    }

    /** The download list builds its rows as a plain ItemBinding. */
    public DownloadListViewHolder(com.google.android.material.internal.l_2 owner, binding.ItemBinding binding) {
        this(owner, ItemDownloadingBinding.of(binding));
    }
}
