package dialogs;

/**
 * Event sent when a hide flow ends with a choice: a subscriber may show an interstitial ad then.
 */
public final class ListDialog {
}
