package preload;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Slides the panel with the animated fraction: at 1 it sits in place, at 0 it is moved out by its
 * own height, upward for sign -1 and downward for sign 1.
 */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int sign;
    public final View target;

    public SlideUpdateListener(int sign, View target) {
        this.sign = sign;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        target.setTranslationY(sign * (1f - fraction) * target.getHeight());
    }
}
