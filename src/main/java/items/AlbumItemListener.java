package items;

import album.AlbumModel;

/** Told when an album of an album list is tapped (ClickHandler 20). */
public interface AlbumItemListener {
    void onAlbumClick(AlbumModel album);
}
