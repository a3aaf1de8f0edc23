package ads.preload;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Startup state read by the ad id lookup: whether startup began, the current activity, and whether
 * the remote ad ids have been applied yet.
 */
public final class ActivityHolder {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile Activity current;
    public static volatile boolean remoteIdsApplied;

    private ActivityHolder() {
    }
}
