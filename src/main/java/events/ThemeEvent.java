package events;

/**
 * The lock-screen theme was changed; a shown number lock screen applies it again.
 */
public class ThemeEvent {
}
