package com.elrelin.caculator.lock.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import animation.AnimationCallback;
import animation.AnimationEndListener;
import animation.AnimationTarget;
import animation.TileAnimator;

/**
 * Root of the unlock screen. After a successful unlock it plays one exit animation on itself (the
 * last ones through TileAnimator) and then tells its callback that the animation is over.
 */
public class AnimationLayout extends FrameLayout {
    /** Number of exit animations; playAnimation takes the index modulo this count. */
    public static final int ANIMATION_COUNT = 18;
    /** The first of the animations that break the view into tiles (TileAnimator), one per effect. */
    public static final int FIRST_TILE_ANIMATION = 10;
    public static final long DURATION = 500L;

    public AnimationCallback callback;
    /** When set, the animation starts again each time it ends. */
    public boolean isRepeating;

    public AnimationLayout(Context context) {
        super(context);
    }

    public AnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(AnimationCallback callback) {
        this.callback = callback;
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    /**
     * Plays exit animation number index (taken modulo ANIMATION_COUNT) on this view. The callback
     * hears about the end through AnimationEndListener kind 0.
     */
    public void playAnimation(int index) {
        int kind = Math.floorMod(index, ANIMATION_COUNT);
        if (kind >= FIRST_TILE_ANIMATION) {
            playTileAnimation(kind - FIRST_TILE_ANIMATION);
            return;
        }
        View view = this;
        float width = getWidth();
        float height = getHeight();
        setPivotX(width / 2f);
        setPivotY(height / 2f);
        Animator[] animators;
        switch (kind) {
            case 0: // fade out
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)};
                break;
            case 1: // shrink to the centre
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)};
                break;
            case 2: // slide up
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -height)};
                break;
            case 3: // slide down
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, height)};
                break;
            case 4: // slide left
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -width)};
                break;
            case 5: // slide right
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, width)};
                break;
            case 6: // spin away
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f),
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)};
                break;
            case 7: // flip around the vertical axis
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 90f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)};
                break;
            case 8: // flip around the horizontal axis
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, 90f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)};
                break;
            default: // zoom out and fade
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.5f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.5f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)};
                break;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(DURATION);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimationEndListener(0, this, set));
        set.start();
    }

    /**
     * Breaks this view into tiles that fly apart with effect number effect (0 scatter, 1 rotate,
     * 2 swing down, 3 swing up, 4 spin left, 5 spin right, 6 rows part sideways, 7 columns part
     * up and down). The callback hears about the end through AnimationEndListener kind 1.
     */
    public void playTileAnimation(int effect) {
        TileAnimator tiles = new TileAnimator(this);
        tiles.listener = new AnimationTarget(this, effect);
        switch (effect) {
            case 1:
                tiles.rotate = true;
                break;
            case 2:
                tiles.swing = true;
                break;
            case 3:
                tiles.swingUp = true;
                break;
            case 4:
                tiles.spinLeft = true;
                break;
            case 5:
                tiles.spinRight = true;
                break;
            case 6:
                tiles.setGridSize(16);
                tiles.cancelled = true;
                break;
            case 7:
                tiles.setGridSize(41);
                tiles.cancelled = true;
                break;
            default:
                break;
        }
        tiles.startAnimation();
    }

    /** Puts the view back as it was before an animation. */
    public void reset() {
        setVisibility(VISIBLE);
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        setRotation(0f);
        setRotationX(0f);
        setRotationY(0f);
    }
}
