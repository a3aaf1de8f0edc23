/*
 * Reacts to a fingerprint result by updating NumberUnlockService's state and its Lottie
 * fingerprint animation. Kind 1 treats the event as a success and any other kind as a failure.
 * Both outcomes choose the hidden or normal animation view according to `isHidePassword` and clear
 * `authenticating`. `onCancel` stops the service whatever the kind.
 */
package app.lock.tasks;

import androidx.appcompat.widget.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.calculator.lock.R;

import action.CancelAction;
import anim.LottieTint;
import consumer.EventConsumer;
import fingerprint.FingerprintFailed;
import fingerprint.FingerprintSucceeded;
import state.AppStateHelper;

/**
 * Handles fingerprint success and failure events for {@link NumberUnlockService} and stops the
 * service when cancelled.
 */
public final class UnlockResultHandler implements EventConsumer, CancelAction {
    /**
     * 1 means the event is cast to FingerprintSucceeded; any other value casts it to
     * FingerprintFailed, so the wrong event type throws ClassCastException.
     */
    public final int kind;

    public final NumberUnlockService numberService;

    public UnlockResultHandler(NumberUnlockService numberUnlockService, int i) {
        this.kind = i;
        this.numberService = numberUnlockService;
    }

    @Override
    public void accept(Object obj) {
        LottieAnimationView lav;
        NumberUnlockService numberUnlockService = this.numberService;
        switch (this.kind) {
            case 1:
                FingerprintSucceeded subject = (FingerprintSucceeded) obj;
                int counter = NumberUnlockService.counter;
                if (AppStateHelper.isHidePassword()) {
                    lav = numberUnlockService.binding.hiddenFingerprintAnimation;
                } else {
                    lav = numberUnlockService.binding.fingerprintAnimation;
                }
                // `unlocked` is set and both failure counters are reset before the success
                // animation starts.
                numberUnlockService.unlocked = true;
                numberUnlockService.wrongAttempts = 0;
                numberUnlockService.errorCount = 0;
                lav.setAnimation(R.raw.fingerprint_success);
                // Plays the success animation at double speed.
                lav.setSpeed(2.0F);
                lav.h.b.addListener(new c_2(3, numberUnlockService));
                lav.f();
                numberUnlockService.authenticating = false;
                break;
            default:
                FingerprintFailed subject2 = (FingerprintFailed) obj;
                int counter2 = NumberUnlockService.counter;
                if (AppStateHelper.isHidePassword()) {
                    // The failure message differs when the password is hidden.
                    numberUnlockService.binding.statusText.setText(R.string.failed_finger_hide_pass_text);
                } else {
                    numberUnlockService.binding.statusText.setText(R.string.failed_finger);
                }
                // Uses the same view choice as the success branch.
                LottieAnimationView lottieAnimationView = AppStateHelper.isHidePassword().booleanValue() ? numberUnlockService.binding.hiddenFingerprintAnimation : numberUnlockService.binding.fingerprintAnimation;
                // -65536 is 0xFFFF0000 as an ARGB int, which is opaque red.
                int color = -65536;
                LottieTint.tint(lottieAnimationView, color);
                // Both outcomes end with `authenticating` false.
                numberUnlockService.authenticating = false;
                break;
        }
    }

    @Override
    public void onCancel() {
        // Ignores `kind` and always stops the service.
        numberService.stopSelf();
    }
}
