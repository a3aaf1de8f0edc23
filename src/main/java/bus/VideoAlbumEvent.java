package bus;

/**
 * Asks the video album list to load again.
 */
public class VideoAlbumEvent {
}
