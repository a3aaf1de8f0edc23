package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaItemBinding;

/**
 * A video row of the add-video picker (MultiTypeAdapter type 5). The creator assigns binding.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public MediaItemBinding binding;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
