package layout;

import android.view.View;

import com.lanbenix.adsmodule.MyCollapsibleNativeView;

/**
 * Layout listener of the collapsible native view. Kind 1: the panel container moved or resized, so
 * the expanded overlay is aligned with it again.
 */
public final class PanelLayoutListener implements View.OnLayoutChangeListener {
    public final MyCollapsibleNativeView view;
    public final int kind;

    public PanelLayoutListener(MyCollapsibleNativeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (kind == 1) {
            view.updateOverlayPosition();
        }
    }
}
