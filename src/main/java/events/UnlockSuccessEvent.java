package events;

/**
 * Posted by the number lock screen when the PIN was right. It is a FinishLockEvent, so a waiting
 * transparent lock activity closes.
 */
public class UnlockSuccessEvent extends event.FinishLockEvent {
}
