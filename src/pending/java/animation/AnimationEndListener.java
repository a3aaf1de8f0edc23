/*
 * One animator listener whose kind selects the behaviour, with target and extra cast to whatever
 * that kind needs. When an animation ends, the kind decides the action: restart a repeating
 * layout's animator set and notify its callback, or put a view back in place of a placeholder.
 * Other kinds drop the animator from two tracking lists, finish a controller's animation, run a
 * native view's pending action, reset a ripple, or clear a reveal overlay. On start only kind 2,
 * which registers the animator with a transition, and kind 6, which installs an overlay drawable,
 * act on their own. Objects that do not match the kind make the casts throw ClassCastException.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.room.j0_2;
import androidx.transition.Transition;

import com.lanbenix.adsmodule.MyCollapsibleNativeView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.elrelin.caculator.lock.widget.AnimationLayout;

import reveal.RevealView;

import store.AnimatorList;

import views.Controller;
import views.ViewUtils;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * Kinds 0 to 5 have their own end behaviour; every other value, including 6, ends in the
     * default branch that treats extra as a RevealView.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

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
                // The set restarts before the callback runs, so the callback sees the next cycle
                // already under way; a null set just skips the restart.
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
                animator.cancel();
                ViewSwapper swapper = (ViewSwapper) this.target;
                swapper.view.clearAnimation();
                // The placeholder is a LinearLayout standing where the view should go; the view
                // takes over its parent and its layout params.
                View placeholder = (LinearLayout) this.extra;
                swapper.parent = (ViewGroup) placeholder.getParent();
                swapper.view.setLayoutParams(placeholder.getLayoutParams());
                // The visible flag chooses VISIBLE or INVISIBLE; INVISIBLE still keeps the view's
                // space in the layout.
                if (swapper.visible) {
                    swapper.view.setVisibility(View.VISIBLE);
                } else {
                    swapper.view.setVisibility(View.INVISIBLE);
                }

                // The index is read before removeView because indexOfChild returns -1 once the
                // placeholder is gone; a placeholder at index 2 leaves the view at index 2.
                int index = swapper.parent.indexOfChild(placeholder);
                swapper.parent.removeView(placeholder);
                swapper.parent.addView(swapper.view, index);
                AnimationTarget animationTarget = swapper.target;
                if (animationTarget != null) {
                    // Every type value, including the default, does the same thing: it notifies
                    // the layout's callback if one is set.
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
            // Undoes the add made in onAnimationStart for kind 2, so the animator leaves both the
            // AnimatorList and the transition's m list.
            case 2:
                ((AnimatorList) this.extra).remove(animator);
                ((Transition) this.target).m.remove(animator);
                return;
            // Sets the controller's animation to fraction 1.0, its end, before telling the view
            // that the animation is over.
            case 3:
                ((Controller) this.extra).animation.setFraction(1.0F);
                ViewUtils.notifyAnimationEnd((View) this.target);
                return;
            case 4: {
                MyCollapsibleNativeView nativeView = (MyCollapsibleNativeView) this.extra;
                // The flag is cleared in every case; the pending action runs only if the view is
                // not cancelled and the action is non-null.
                nativeView.isAnimating = false;
                if (!nativeView.isCancelled) {
                    j0_2 action = (j0_2) this.target;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            }
            case 5: {
                MaterialRippleLayout rippleLayout = (MaterialRippleLayout) this.target;
                // When k is false, the radius is set to 0 and the alpha restored to h; the
                // runnable then runs only if it is non-null and i is true.
                if (!rippleLayout.k) {
                    rippleLayout.setRadius(0.0F);
                    rippleLayout.setRippleAlpha(rippleLayout.h);
                }

                Runnable runnable = (Runnable) this.extra;
                if (runnable != null && rippleLayout.i) {
                    runnable.run();
                }

                // q's pressed state is cleared on every path through this kind.
                rippleLayout.q.setPressed(false);
                return;
            }
            // Also the end step for kind 6, clearing the overlay drawable that onAnimationStart
            // installed.
            default:
                ((RevealView) this.extra).setCircularRevealOverlayDrawable(null);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kinds other than 2 and 6 defer to AnimatorListenerAdapter, whose start handler does
        // nothing.
        switch (this.kind) {
            case 2:
                ((Transition) this.target).m.add(animator);
                return;
            case 6:
                ((RevealView) this.extra).setCircularRevealOverlayDrawable((Drawable) this.target);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
