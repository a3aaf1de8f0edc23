package eventbus;

/**
 * Asks the photo album list to load again. It is an album.AlbumEvent, the type its handler takes.
 */
public class RefreshEvent extends album.AlbumEvent {
}
