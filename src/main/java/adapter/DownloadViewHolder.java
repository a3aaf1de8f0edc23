package adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DownloadItemBinding;

/**
 * A downloading row whose progress and speed the download screen updates in place.
 */
public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final DownloadItemBinding binding;

    public DownloadViewHolder(@NonNull DownloadItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
