package event;

/**
 * The lock-screen theme or settings changed; a shown pattern lock screen applies them again.
 */
public class ReloadEvent {
}
