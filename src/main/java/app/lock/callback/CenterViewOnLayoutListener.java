/*
 * Vertically centres MainActivity's centerView inside the container on each layout pass and then
 * calls adjustLayout; with no centerView it only adjusts.
 */
package app.lock.callback;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.elrelin.caculator.lock.ui.activity.MainActivity;

public final class CenterViewOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final ViewGroup container;

    public CenterViewOnLayoutListener(MainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.centerView == null) {
            activity.adjustLayout(container);
        } else {
            int activityHeight = activity.centerView.getHeight();
            // A zero height means the views are not measured yet; the pass is skipped and the next
            // layout callback tries again.
            if (activityHeight != 0 && container.getHeight() != 0) {
                // Float division keeps half pixels, e.g. container 1001 and view 200 give y =
                // 400.5.
                activity.centerView.setY((float) (container.getHeight() - activityHeight) / 2);
                activity.adjustLayout(container);
            }
        }
    }
}
