/*
 * Delayed action that expands a collapsible native panel, but only if the panel still shows the
 * same ad instance and is still collapsed, and never in landscape orientation.
 */
package com.lanbenix.adsmodule;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import android.content.res.Configuration;

public final class CollapseTask implements Runnable {
    public final MyCollapsibleNativeView view;
    public final NativeAd ad;
    public final boolean animate;

    public CollapseTask(MyCollapsibleNativeView view, NativeAd ad, boolean animate) {
        this.view = view;
        this.ad = ad;
        this.animate = animate;
    }

    @Override public final void run() {
        // Reference comparison: a task posted for an earlier ad does nothing once the panel holds
        // another ad.
        if (view.nativeAd == ad && view.panelState == MyCollapsibleNativeView.PanelState.COLLAPSED) {
            if(view.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE){
                return;
            }
            view.expandPanel(ad, animate);
        }
    }
}
