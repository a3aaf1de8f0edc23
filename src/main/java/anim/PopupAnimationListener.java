package anim;

import android.view.View;
import android.view.animation.Animation;

/** Shows the popup when its opening animation starts (0) and hides it when its closing one ends (1). */
public final class PopupAnimationListener implements Animation.AnimationListener {
    private final View popup;
    private final int kind;

    public PopupAnimationListener(View popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 0) {
            popup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1) {
            popup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
