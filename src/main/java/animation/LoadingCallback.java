package animation;

/**
 * Told when the screen's loading view can go (the unlock-animation list has loaded).
 */
public interface LoadingCallback {
    void hideLoadingView();
}
