/*
 * Drives the calculator's result-to-input animation in two stages chosen by mode. With any nonzero
 * mode the target is the CalculatorActivity. When that animation starts, it marks the activity as
 * animating, loads a zoom animation sized to the result text and starts it on the result view with
 * a nested mode-0 listener. When it ends, it re-enables the equal button. The mode-0 listener
 * reaches the activity through the outer listener and, on its end, copies the result into the
 * input field and clears isAnimating.
 */
package app.lock.callback;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.calculator.lock.R;

public final class CalculatorAnimationListener implements Animation.AnimationListener {

    /**
     * 0 selects the nested zoom-stage behavior; every other value selects the outer stage.
     */
    public final int mode;
    /**
     * Holds a CalculatorActivity for the outer stage, or the outer CalculatorAnimationListener for
     * mode 0; a mismatch throws ClassCastException inside the callbacks.
     */
    public final Object target;

    public CalculatorAnimationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                CalculatorAnimationListener calculatorAnimationListener = (CalculatorAnimationListener) this.target;
                ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.setTextSize(72.0f);
                // The size is first reset to 72 and then picked with the same length thresholds
                // that chose the zoom animation, so the input ends at the zoomed size; for
                // example, a 10-character result gives 54.
                String string = ((CalculatorActivity) calculatorAnimationListener.target).binding.resultView.getText().toString();
                if (string.length() < 9) {
                    ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.setTextSize(72.0f);
                } else if (string.length() < 12) {
                    ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.setTextSize(54.0f);
                } else if (string.length() < 14) {
                    ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.setTextSize(45.0f);
                } else {
                    ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.setTextSize(36.0f);
                }
                ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.getText().clear();
                ((CalculatorActivity) calculatorAnimationListener.target).binding.inputField.getText().append(((CalculatorActivity) calculatorAnimationListener.target).binding.resultView.getText().toString());
                ((CalculatorActivity) calculatorAnimationListener.target).isAnimating = false;
                return;
            default:
                ((CalculatorActivity) this.target).binding.equalButton.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int currentMode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                CalculatorActivity ownerActivity = (CalculatorActivity) ((CalculatorAnimationListener) this.target).target;
                ownerActivity.binding.resultView.setTextColor(ownerActivity.getResources().getColor(R.color.color_white));
                // The equal button is disabled while the zoom runs; the outer stage's end callback
                // is the one that enables it again.
                ownerActivity.binding.equalButton.setEnabled(false);
                return;
            default:
                CalculatorActivity calculatorActivity = (CalculatorActivity) this.target;
                calculatorActivity.isAnimating = true;
                String string = calculatorActivity.binding.resultView.getText().toString();
                Animation animationLoadAnimation = string.length() < 9 ? AnimationUtils.loadAnimation(calculatorActivity.getBaseContext(), R.anim.translate_and_zoomto72) : string.length() < 12 ? AnimationUtils.loadAnimation(calculatorActivity.getBaseContext(), R.anim.translate_and_zoomto54) : string.length() < 14 ? AnimationUtils.loadAnimation(calculatorActivity.getBaseContext(), R.anim.translate_and_zoomto45) : AnimationUtils.loadAnimation(calculatorActivity.getBaseContext(), R.anim.translate_and_zoomto36);
                // The nested listener gets this listener as its target rather than the activity,
                // which is why mode 0 casts twice to reach the activity.
                animationLoadAnimation.setAnimationListener(new CalculatorAnimationListener(0, this));
                calculatorActivity.binding.resultView.startAnimation(animationLoadAnimation);
                return;
        }
    }

    private final void resetAnimationState(Animation animation) {
    }

    private final void finishAnimationState(Animation animation) {
    }
}
