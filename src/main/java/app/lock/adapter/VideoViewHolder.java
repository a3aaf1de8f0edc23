/*
 * Plain holder with a public MediaItemBinding that is set after construction and is null until
 * then.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaItemBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public MediaItemBinding binding;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
