package app.lock.adapter;

import models.AlbumModel;

/**
 * Callback for a tap on an album entry.
 */
public interface ItemClickListener {
     void onItemClick(AlbumModel album);
}
