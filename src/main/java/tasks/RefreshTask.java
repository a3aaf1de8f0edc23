package tasks;

import android.content.Context;

import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.MyCollapsibleNativeView;

/**
 * Periodic refresh of an ad view. Kind 18: the collapsible native view reloads its ad while it is
 * attached and online, then schedules the next refresh 30 s later.
 */
public final class RefreshTask implements Runnable {
    public static final long REFRESH_DELAY_MS = 30_000L;

    public final int kind;
    public final Context context;
    public final Object target;
    public final boolean force;

    public RefreshTask(int kind, Context context, Object target, boolean force) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.force = force;
    }

    @Override
    public void run() {
        if (kind == 18) {
            MyCollapsibleNativeView view = (MyCollapsibleNativeView) target;
            if (!view.isAttachedToWindow() || !view.getAdsEnabled() || !AdConfig.isNetworkAvailable(context)) {
                return;
            }
            // The loader keeps a fresh ad unless forced; a reload lets the view swap to a new one.
            view.adManager.load(context, true);
            view.mainHandler.removeCallbacks(this);
            view.mainHandler.postDelayed(this, REFRESH_DELAY_MS);
        }
    }
}
