package app.dialog;

/**
 * Told the user's choice in the hide dialog: isNeedDecrypt is the "keep the original" choice
 * passed on to the hide task.
 */
public interface HideVideoListener {
    void hideVideos(boolean isNeedDecrypt);
}
