package events;

/**
 * Asks the album lists to load again after their content changed.
 */
public class AlbumUpdateEvent {
}
