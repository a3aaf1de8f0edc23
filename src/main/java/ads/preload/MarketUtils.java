package ads.preload;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote-tuned values for full-screen ads.
 */
public final class MarketUtils {
    /** Package names of the maker's other apps, when configured. */
    public static final List<String> apps = new ArrayList<>();
    /** Minimum time between two interstitials from remote config (0 = keep the manager's own). */
    public static volatile long timeShowFullMs = 0L;

    private MarketUtils() {
    }
}
