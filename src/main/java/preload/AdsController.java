package preload;

/**
 * Ad gate shared by the ad views: a subscribed (pro) user gets no ads.
 */
public final class AdsController {
    /** Set from the billing state; while true every ad view hides. */
    public static volatile boolean subscribed = false;

    private AdsController() {
    }
}
