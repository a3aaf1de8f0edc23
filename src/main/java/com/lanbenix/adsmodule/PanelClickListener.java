package com.lanbenix.adsmodule;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final MyCollapsibleNativeView panel;

    public PanelClickListener(MyCollapsibleNativeView panel) {
        this.panel = panel;
    }

    @Override public final void onClick(View v) {
        // A tap expands with animation only when the panel is collapsed, not animating, and has an
        // ad; any other tap is ignored.
        if (panel.panelState == MyCollapsibleNativeView.PanelState.COLLAPSED && !panel.isAnimating
                && panel.nativeAd != null) {
            panel.expandPanel(panel.nativeAd, true);
        }
    }
}
