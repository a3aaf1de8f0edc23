/*
 * Plain holder whose SingleTextBinding is set after construction. CallClickListener keeps one of
 * these alongside the clicked position.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleTextBinding;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    public SingleTextBinding binding;

    public SettingsViewHolder(View itemView) {
        super(itemView);
    }
}
