package animator;

import android.animation.ValueAnimator;
import android.util.TypedValue;

import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;

/**
 * Animator updates by kind. Kind 4: the calculator's input text takes the animated size in sp, so
 * a long expression shrinks to fit (and grows back as it gets shorter).
 */
public final class TextSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public TextSizeAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float size = ((Number) animation.getAnimatedValue()).floatValue();
        CalculatorActivity activity = (CalculatorActivity) target;
        if (activity.binding != null) {
            activity.binding.edtInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
