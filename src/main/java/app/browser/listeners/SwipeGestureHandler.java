/*
 * Maps swipe gestures to browser actions through a mode number. Mode 0 shows the toolbar on a down
 * swipe and slides it away on an up swipe. Mode 1 uses the "tb" gesture setting keys and other
 * modes use the "nav" keys, passing each key to performGestureAction. Left and right swipes act
 * only for modes 1 and 2, so mode 0 ignores them. Mode 0 shares the activity's toolbarAnimator
 * field, so only one toolbar animation runs at a time.
 */
package app.browser.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import ui.history.GestureActionBase;

// Mode 0 slides the toolbar in and out; modes 1 and 2 run the gesture actions chosen in the settings.
public final class SwipeGestureHandler extends GestureActionBase {

    public final int mode;
    public final BrowserActivity activity;

    /**
     * Two activities are taken: superInstance goes to the gesture base class, and mainActivity is
     * the one whose fields and actions are used.
     */
    public SwipeGestureHandler(BrowserActivity mainActivity, BrowserActivity superInstance, int mode) {
        super(superInstance);
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onSwipeDown() {
        switch (this.mode) {
            case 0:
                BrowserActivity activity = this.activity;
                // The "hideToolbar" preference defaults to true when it is not set, so toolbar
                // sliding is on unless the user turned it off.
                if (activity.preferences.getBoolean("hideToolbar", true)) {
                    Animator animator = activity.toolbarAnimator;
                    // A new animation starts only when none is running. This stops a quick run of
                    // swipes from starting several animators on the same view.
                    if (animator == null || !animator.isRunning()) {
                        // Animating translationY back to 0 returns the toolbar to its laid-out
                        // position.
                        activity.toolbarAnimator = ObjectAnimator.ofFloat(activity.toolbarView, "translationY", 0f);
                        activity.toolbarAnimator.start();
                    }
                }
                break;
            case 1:
                this.activity.performGestureAction("setting_gesture_tb_down");
                break;
            // Every mode other than 0 and 1 falls here, so up and down swipes use the "nav" keys
            // even for modes above 2.
            default:
                this.activity.performGestureAction("setting_gesture_nav_down");
                break;
        }
    }

    @Override
    public void onSwipeLeft() {
        switch (this.mode) {
            case 1:
                this.activity.performGestureAction("setting_gesture_tb_left");
                break;
            case 2:
                this.activity.performGestureAction("setting_gesture_nav_left");
                break;
        }
    }

    @Override
    public void onSwipeRight() {
        switch (this.mode) {
            case 1:
                this.activity.performGestureAction("setting_gesture_tb_right");
                break;
            case 2:
                this.activity.performGestureAction("setting_gesture_nav_right");
                break;
        }
    }

    @Override
    public final void onSwipeUp() {
        switch (this.mode) {
            case 0:
                BrowserActivity activity = this.activity;
                // The hide slide needs both the "hideToolbar" preference and contentView reporting
                // that it cannot scroll for direction 0. While the content can still scroll, the
                // toolbar stays put.
                if (!activity.contentView.canScrollVertically(0) && activity.preferences.getBoolean("hideToolbar", true)) {
                    Animator animator = activity.toolbarAnimator;
                    if (animator == null || !animator.isRunning()) {
                        View view = activity.toolbarView;
                        // Shifting translationY by the toolbar's own height moves it a full height
                        // down from its laid-out spot. For a 56-pixel toolbar the target is 56.
                        activity.toolbarAnimator = ObjectAnimator.ofFloat(view, "translationY", (float) view.getHeight());
                        activity.toolbarAnimator.start();
                    }
                }
                break;
            case 1:
                this.activity.performGestureAction("setting_gesture_tb_up");
                break;
            default:
                this.activity.performGestureAction("setting_gesture_nav_up");
                break;
        }
    }
}
