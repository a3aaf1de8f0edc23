/*
 * FullscreenCallbackAdapter builds it with the same fields it holds and runs it through
 * SkipQuestionClickListener.dispatch. invoke returns Unit, as a Kotlin Function0 must.
 */
package ads.preload;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Resets the showing state, logs the failure reason, and notifies the close listener.
 */
public final class FullscreenErrorAction implements Function0 {
    public final String adName;
    public final FullScreenContentError error;
    public final InterstitialAdManager manager;
    public final AdCloseListener closeListener;
    public final Activity activity;

    public FullscreenErrorAction(String adName, FullScreenContentError error, InterstitialAdManager manager, AdCloseListener closeListener, Activity activity) {
        this.adName = adName;
        this.error = error;
        this.manager = manager;
        this.closeListener = closeListener;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Log.e("r", this.adName + " failed to show fullscreen content." + this.error);
        // Cleared before the listener runs, so code inside onAdClosed already sees isShowing as
        // false.
        this.manager.isShowing = false;
        this.closeListener.onAdClosed();
        // Unit.INSTANCE is the Kotlin no-value result that Function0.invoke is expected to return.
        return Unit.INSTANCE;
    }
}
