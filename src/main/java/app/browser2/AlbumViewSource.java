/*
 * Supplies the view that stands for one album held by AlbumRegistry.
 */
package app.browser2;

import android.view.View;

public interface AlbumViewSource {
    View getAlbumView();
}
