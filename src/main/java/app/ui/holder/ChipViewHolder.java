/*
 * RecyclerView holder that keeps a row's layout binding and an l_2 listener; the binding's root
 * view is passed to the superclass as the holder's item view.
 */
package app.ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.l_2;

import binding.LayoutBinding;

public final class ChipViewHolder extends RecyclerView.ViewHolder {

    public final LayoutBinding binding;
    public final l_2 listener;

    public ChipViewHolder(
            l_2 listener, LayoutBinding binding) {
        super(binding.root);
        this.listener = listener;
        this.binding = binding;
    }
}
