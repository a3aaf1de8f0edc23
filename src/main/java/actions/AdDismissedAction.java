package actions;

import android.app.Activity;
import android.os.SystemClock;

import ads.preload.AdCloseListener;
import ads.preload.InterstitialAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * After an interstitial is dismissed: clears the showing state, restarts the interval from now and
 * tells the close listener.
 */
public final class AdDismissedAction implements Function0<Unit> {
    public final String adName;
    public final InterstitialAdManager manager;
    public final AdCloseListener closeListener;
    public final Activity activity;

    public AdDismissedAction(String adName, InterstitialAdManager manager, AdCloseListener closeListener, Activity activity) {
        this.adName = adName;
        this.manager = manager;
        this.closeListener = closeListener;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        manager.isShowing = false;
        manager.lastShowTime = SystemClock.elapsedRealtime();
        closeListener.onAdClosed();
        return Unit.INSTANCE;
    }
}
