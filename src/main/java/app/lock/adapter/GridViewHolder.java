/*
 * Plain holder with a public AppBinder that is set after construction and is null until then.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.views.AppBinder;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    public AppBinder binding;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
