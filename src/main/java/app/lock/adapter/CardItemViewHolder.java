/*
 * Wraps an AppBinder whose primary view, a CardView, becomes the item view, and keeps the
 * MultiTypeAdapter so listeners built from the holder can reach it.
 */
package app.lock.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.views.AppBinder;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter presenter;
    public final AppBinder binding;

    public CardItemViewHolder(MultiTypeAdapter presenter, AppBinder binding) {
        super((CardView) binding.primary);
        this.presenter = presenter;
        this.binding = binding;
    }
}
