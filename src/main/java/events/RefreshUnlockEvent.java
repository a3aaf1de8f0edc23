package events;

/**
 * The locked app was unlocked outside the number lock screen (by fingerprint on the transparent
 * lock activity); the number lock screen then finishes as after a right PIN.
 */
public class RefreshUnlockEvent {
}
