/*
 * Plain holder with a public binding field that is set after construction and is null until then.
 */
package app.lock.adapter;

import android.view.View;

import androidx.appcompat.widget.k2;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchViewHolder extends RecyclerView.ViewHolder {


    public k2 binding;

    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}
