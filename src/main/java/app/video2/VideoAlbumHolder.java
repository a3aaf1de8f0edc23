/*
 * RecyclerView row holder whose item root is the k2 argument's b field, cast to ConstraintLayout;
 * it keeps the given HideAlbumAdapter and binding.
 */
package app.video2;

import androidx.appcompat.widget.k2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.hidephoto.album.HideAlbumAdapter;

public final class VideoAlbumHolder extends RecyclerView.ViewHolder {
    public final HideAlbumAdapter adapter;
    public final k2 binding;

    public VideoAlbumHolder(HideAlbumAdapter hideAlbumAdapter, k2 k2Var) {
        super((ConstraintLayout) k2Var.b);
        this.adapter = hideAlbumAdapter;
        this.binding = k2Var;
    }
}
