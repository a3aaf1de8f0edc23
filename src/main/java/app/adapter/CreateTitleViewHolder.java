/*
 * Holder for the title row of the new-contact phone list. It keeps its binding, whose container
 * the adapter makes clickable, and a reference back to the adapter.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.AbandonEditBinding;

public final class CreateTitleViewHolder extends RecyclerView.ViewHolder {
    public final AbandonEditBinding binding;
    public final ContactAdapter2 adapter;

    public CreateTitleViewHolder(ContactAdapter2 contactAdapter2, AbandonEditBinding abandonEditBinding) {
        super((ConstraintLayout) abandonEditBinding.root);
        this.adapter = contactAdapter2;
        this.binding = abandonEditBinding;
    }
}
