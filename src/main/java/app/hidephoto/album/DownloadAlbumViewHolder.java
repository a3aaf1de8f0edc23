/*
 * Holds the row for HideAlbumAdapter's second fixed album (view type 2), keeping the adapter and
 * binding that onBindViewHolder reads when filling it.
 */
package app.hidephoto.album;

import androidx.appcompat.widget.k2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DownloadAlbumViewHolder extends RecyclerView.ViewHolder {
    public final HideAlbumAdapter adapter;
    public final k2 binding;

    public DownloadAlbumViewHolder(HideAlbumAdapter hideAlbumAdapter, k2 binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = hideAlbumAdapter;
        this.binding = binding;
    }
}
