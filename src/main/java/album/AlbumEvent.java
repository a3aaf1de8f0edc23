package album;

/**
 * An event about the hidden photo albums (sent on the event bus when they change).
 */
public class AlbumEvent {
}
