/*
 * Attached to a ViewGroup's hierarchy events, it forces each newly added child to fill the parent
 * and centre itself, and switches image children to fit-centre scaling; removals are ignored.
 */
package ads.preload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Makes every added child fill its frame, centred, and fits images into it.
 */
public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        ImageView view = child instanceof ImageView ? (ImageView) child : null;
        if (view != null) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // In this constructor -1 is MATCH_PARENT for both width and height and 17 is
        // Gravity.CENTER, replacing whatever params the child was added with.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1,17);
        child.setLayoutParams(params);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
