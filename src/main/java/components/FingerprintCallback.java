package components;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import fingerprint.FingerprintHelper;

/**
 * Shows the fingerprint animation of a lock screen (pattern or PIN) only while a finger can be checked.
 */
public final class FingerprintCallback implements FingerprintHelper.StateListener {
    public final LottieAnimationView view;
    public final int kind;

    public FingerprintCallback(LottieAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onFingerprintState(boolean ready) {
        if (view == null) {
            return;
        }
        if (ready) {
            view.setVisibility(View.VISIBLE);
            view.playAnimation();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
