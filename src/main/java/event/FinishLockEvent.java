package event;

/**
 * The lock is over (the locked app was unlocked); a transparent lock activity that is still open
 * closes itself.
 */
public class FinishLockEvent {
}
