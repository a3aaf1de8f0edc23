package animation;

/**
 * Told by AnimationLayout when its unlock animation has ended.
 */
public interface AnimationCallback {
    void onAnimationFinished();
}
