/*
 * Adapts interstitial event callbacks to InterstitialAdManager. A shown ad sets the manager's
 * isShowing flag directly, while dismissal and show failure are wrapped as AdDismissedAction and
 * FullscreenErrorAction. Both actions carry the ad name, manager, close listener and activity and
 * go to SkipQuestionClickListener.dispatch. Clicks, impressions and paid events are ignored.
 */
package ads.preload;

import android.app.Activity;

import actions.AdDismissedAction;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

/**
 * Forwards the {@link InterstitialAdEventCallback} callbacks into the interstitial manager's
 * lifecycle handling (show / dismiss / failed-to-show).
 */
public final class FullscreenCallbackAdapter implements InterstitialAdEventCallback {
    public final String adName;
    public final InterstitialAdManager manager;
    public final AdCloseListener closeListener;
    public final Activity activity;

    public FullscreenCallbackAdapter(String adName, InterstitialAdManager manager, AdCloseListener closeListener, Activity activity) {
        this.adName = adName;
        this.manager = manager;
        this.closeListener = closeListener;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal and failure take the same route through dispatch, each with the same four
        // fields, so the close listener travels with either ending.
        SkipQuestionClickListener.dispatch(new AdDismissedAction(this.adName, this.manager, this.closeListener, this.activity));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        // FullscreenErrorAction clears isShowing and calls the close listener, so a failed show
        // still ends the ad's turn.
        SkipQuestionClickListener.dispatch(new FullscreenErrorAction(this.adName, fullScreenContentError, this.manager, this.closeListener, this.activity));
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Set here on show and cleared again by FullscreenErrorAction when showing fails.
        this.manager.isShowing = true;
    }

    @Override
    public final void onAdPaid(AdValue value) {
    }
}
