package ads.preload;

import android.app.Activity;
import android.util.Log;

import adsdk.FullscreenError;

import functions.DialogCallback;

import values.UnitValue;

/**
 * Resets the showing state, logs the failure reason, and notifies the close listener.
 */
public final class FullscreenErrorAction implements DialogCallback {
    public final String adName;
    public final FullscreenError error;
    public final InterstitialAdManager manager;
    public final AdCloseListener closeListener;
    public final Activity activity;

    public FullscreenErrorAction(String adName, FullscreenError error, InterstitialAdManager manager, AdCloseListener closeListener, Activity activity) {
        this.adName = adName;
        this.error = error;
        this.manager = manager;
        this.closeListener = closeListener;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Log.e("r", this.adName + " failed to show fullscreen content." + this.error);
        this.manager.isShowing = false;
        this.closeListener.onAdClosed();
        return UnitValue.INSTANCE;
    }
}
