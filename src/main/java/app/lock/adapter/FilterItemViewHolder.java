/*
 * Plain holder whose public ItemBinding is assigned after construction and stays null until then.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class FilterItemViewHolder extends RecyclerView.ViewHolder {

    public ItemBinding binding;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
    }
}
