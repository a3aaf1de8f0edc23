package app.hide;

/**
 * Hears the choice made in the hide dialog: whether the original files are removed
 * (true) or copies are hidden and the originals kept (false).
 */
public interface HideCallback {
    void onHide(boolean hiddenOriginal);
}
