package com.lanbenix.adsmodule;

import dramerex.vo1;

import android.content.res.Configuration;

public final class CollapseTask implements Runnable {
    public final MyCollapsibleNativeView view;
    public final vo1 ad;
    public final boolean animate;

    public CollapseTask(MyCollapsibleNativeView view, vo1 ad, boolean animate) {
        this.view = view;
        this.ad = ad;
        this.animate = animate;
    }

    @Override public final void run() {
        // Runs later, so it expands only if the view still holds this exact ad and is still
        // collapsed. It never expands in landscape.
        if (view.nativeAd == ad && view.panelState == MyCollapsibleNativeView.PanelState.COLLAPSED) {
            if(view.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE){
                return;
            }
            view.expandPanel(ad, animate);
        }
    }
}
