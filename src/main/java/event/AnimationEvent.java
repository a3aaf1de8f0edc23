package event;

/**
 * The locked app was unlocked outside the pattern lock screen (by fingerprint on the transparent
 * lock activity); the pattern lock screen plays its unlock animation and finishes.
 */
public class AnimationEvent {
}
