/*
 * Holds one photo group row (any view type other than 1 and 2) for HideAlbumAdapter; binding reads
 * its item at position minus 2 and its adapter's selectMode.
 */
package app.hidephoto.album;

import androidx.appcompat.widget.k2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoGroupViewHolder extends RecyclerView.ViewHolder {
    public final HideAlbumAdapter adapter;
    public final k2 binding;

    public PhotoGroupViewHolder(HideAlbumAdapter hideAlbumAdapter, k2 binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = hideAlbumAdapter;
        this.binding = binding;
    }
}
