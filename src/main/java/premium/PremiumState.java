package premium;

/**
 * In-memory pro state of this process, set when a purchase update arrives.
 */
public final class PremiumState {
    public static volatile boolean premium = false;

    private PremiumState() {
    }
}
