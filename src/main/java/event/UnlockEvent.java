package event;

/**
 * Posted by the pattern lock screen when the pattern was right. It is a FinishLockEvent, so a
 * waiting transparent lock activity closes.
 */
public class UnlockEvent extends FinishLockEvent {
}
