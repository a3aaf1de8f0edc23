package app.lock.adapter;

import models.AlbumModel;

/**
 * Callback for a tap on an album entry.
 */
public interface ItemClickListener extends items.AlbumItemListener {
     void onItemClick(AlbumModel album);

    /** The album list's adapter reports the tap under this name (ClickHandler 20). */
    @Override
    default void onAlbumClick(album.AlbumModel album) {
        onItemClick((AlbumModel) album);
    }
}
