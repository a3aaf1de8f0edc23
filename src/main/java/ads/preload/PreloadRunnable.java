/*
 * Reports a preload outcome for one ad unit to AdPreloadManager's subscribers: type 0 reports
 * failure (false) and any other type reports success (true).
 */
package ads.preload;

import java.util.concurrent.ConcurrentHashMap;

public final class PreloadRunnable implements Runnable {
    public final int type;
    public final String adUnitId;

    public PreloadRunnable(String str, int type) {
        this.type = type;
        this.adUnitId = str;
    }

    @Override
    public final void run() {
        String adUnitId = this.adUnitId;
        switch (this.type) {
            case 0:
                ConcurrentHashMap.KeySetView pendingAdUnits = AdPreloadManager.pendingAdUnits;
                // Example: new PreloadRunnable(id, 0).run() calls every callback subscribed for id
                // with false; with type 1 they get true.
                AdPreloadManager.notifySubscribers(adUnitId, false);
                break;
            default:
                ConcurrentHashMap.KeySetView pendingAdUnits2 = AdPreloadManager.pendingAdUnits;
                AdPreloadManager.notifySubscribers(adUnitId, true);
                break;
        }
    }
}
