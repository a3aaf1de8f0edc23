package app.listener;

/**
 * The screen that owns a hidden-media grid (photo or video) and is told about its items.
 */
public interface MediaItemListener {
}
