package events;

/**
 * Posted when a hide operation was confirmed, the moment at which an interstitial ad may be shown.
 */
public class InterstitialEvent {
}
