/*
 * Keeps the shared list of album views, read by position and removed one at a time.
 */
package app.browser2;

import com.elrelin.caculator.lock.browser.view.NinjaWebView;

import java.util.LinkedList;

public abstract class AlbumRegistry {
    public static final LinkedList albums = new LinkedList();

    public static AlbumViewSource getAlbum(int index) {
        return (AlbumViewSource) albums.get(index);
    }

    /**
     * Destroys the NinjaWebView behind the album before taking it off the list; any other album
     * type fails the cast.
     */
    public static synchronized void removeAlbum(AlbumViewSource albumViewSource) {
        ((NinjaWebView) albumViewSource).destroy();
        albums.remove(albumViewSource);
    }
}
