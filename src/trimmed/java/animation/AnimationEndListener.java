/*
 * Animator listener with three end behaviours, chosen by kind, with target and extra cast to what
 * that kind needs. Kind 0 restarts a repeating layout's animator set and notifies the layout's
 * callback. Kind 1 moves a TileAnimator's target view into the slot of a LinearLayout placeholder,
 * then notifies the callback of the attached AnimationTarget's layout. Kind 4 clears a native
 * view's animating flag and runs its pending Function0 unless cancelled. Any other kind does
 * nothing at the end, and every kind defers to the adapter at start.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.transition.Transition;

import com.lanbenix.adsmodule.MyCollapsibleNativeView;
import com.elrelin.caculator.lock.widget.AnimationLayout;


public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * Cast to AnimationLayout for kind 0, TileAnimator for kind 1 and Function0 for kind 4; only
     * kind 4 allows null.
     */
    public final Object target;
    /**
     * Cast to AnimatorSet for kind 0, where null skips the restart, LinearLayout for kind 1 and
     * MyCollapsibleNativeView for kind 4.
     */
    public final Object extra;

    /**
     * Stores target and extra as given; the four-argument overload swaps them.
     */
    public AnimationEndListener(int kind, Object target, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // Stores the first object as extra and the second as target.
    public AnimationEndListener(int kind, Object target, Object extra, boolean sun) {
        super();
        this.kind = kind;
        this.extra = target;
        this.target = extra;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                AnimationLayout layout = (AnimationLayout) this.target;
                // Restarting comes before the callback, so the callback fires with the next cycle
                // already running.
                if (layout.isRepeating) {
                    AnimatorSet set = (AnimatorSet) this.extra;
                    if (set != null) {
                        set.start();
                    }
                }
                layout.callback.onAnimationFinished();
                return;
            }
            case 1: {
                // The finished animator is cancelled and the view's animation cleared before the
                // view is reattached.
                animator.cancel();
                TileAnimator swapper = (TileAnimator) this.target;
                swapper.target.clearAnimation();
                View placeholder = (LinearLayout) this.extra;
                // swapper.parent is overwritten with the placeholder's parent, so it refers to
                // where the view ends up.
                swapper.parent = (ViewGroup) placeholder.getParent();
                swapper.target.setLayoutParams(placeholder.getLayoutParams());
                // running picks VISIBLE, otherwise INVISIBLE, which hides the view but keeps its
                // space.
                if (swapper.running) {
                    swapper.target.setVisibility(View.VISIBLE);
                } else {
                    swapper.target.setVisibility(View.INVISIBLE);
                }

                // Read before the removal, since indexOfChild returns -1 for a removed child; the
                // view then takes the placeholder's exact position, so index 3 stays 3.
                int index = swapper.parent.indexOfChild(placeholder);
                swapper.parent.removeView(placeholder);
                // Inserting at the saved index places the view before the sibling that followed
                // the placeholder, which keeps the sibling order.
                swapper.parent.addView(swapper.target, index);
                AnimationTarget animationTarget = swapper.listener;
                if (animationTarget != null) {
                    // Each type, including the default, runs the same null-checked callback, so
                    // type has no effect here.
                    switch (animationTarget.type) {
                        case 0: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 1: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 2: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 3: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 4: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 5: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 6: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 7: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 8: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        case 9: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                        default: {
                            AnimationCallback callback = animationTarget.layout.callback;
                            if (callback != null) {
                                callback.onAnimationFinished();
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 4: {
                MyCollapsibleNativeView nativeView = (MyCollapsibleNativeView) this.extra;
                nativeView.isAnimating = false;
                // The animating flag clears in all cases; the Function0 runs only if the view is
                // not cancelled and the function is non-null.
                if (!nativeView.isCancelled) {
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.target;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only a default branch exists, so every kind gets the adapter's empty start handler.
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
