/*
 * Plain holder with a public ItemBinding that is set after construction and is null until then.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class SmsViewHolder extends RecyclerView.ViewHolder {

    public ItemBinding binding;

    public SmsViewHolder(View itemView) {
        super(itemView);
    }
}
