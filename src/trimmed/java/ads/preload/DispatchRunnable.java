/*
 * Runs one posted action picked by kind against payload: 0 detaches a frame from its parent, 1
 * shows or loads a collapsible view's ad, 2 hides a native view that has no ad and may reload it,
 * 3 resets a small view and 5 closes a camera device.
 */
package ads.preload;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;





import com.lanbenix.adsmodule.MyCollapsibleNativeView;
import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.adsmodule.MySmallNativeView;



import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;




/**
 * {@link Runnable} that performs one of several posted actions on its payload, selected by
 * {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object payload;

    /**
     * kind picks the branch in run(), and payload must be the type that branch casts to, or run()
     * throws ClassCastException. Any other kind does nothing.
     */
    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        ViewGroup group = null;
        Map map = null;
        switch (kind) {
            case 0: {
                int state = MyCollapsibleNativeView.defaultState;
                // Detach the frame from whatever parent currently holds it.
                View layout = (FrameLayout) payload;
                ViewParent parent = layout.getParent();
                // A frame without a ViewGroup parent is left as is.
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                if (group != null) {
                    group.removeView(layout);
                }
                return;
            }
            case 1: {
                MyCollapsibleNativeView view = (MyCollapsibleNativeView) payload;
                // Nothing happens while ads are disabled. A loaded ad other than the displayed one
                // is shown collapsed; with nothing loaded and nothing displayed a load starts with
                // false; otherwise the view is unchanged.
                if (view.getAdsEnabled()) {
                    // Compared by reference with the displayed ad.
                    NativeAd loadedAd = view.adManager.loadedAd;
                    if (loadedAd != null && loadedAd != view.nativeAd) {
                        view.showCollapsedAd();
                    } else if (loadedAd == null && view.nativeAd == null) {
                        view.adManager.load(view.getContext(), false);
                    }
                }
                return;
            }
            case 2: {
                MyNativeView view = (MyNativeView) payload;
                // With no current ad the view stops listening and hides; pendingRefresh is cleared
                // before load(context, true), so each request triggers at most one reload from
                // here.
                if (view.currentAd == null) {
                    NativeAdLoader manager = view.adLoader;
                    manager.removeListener(view.adListener);
                    view.setVisibility(View.GONE);
                    if (view.pendingRefresh) {
                        view.pendingRefresh = false;
                        Context context = view.getContext();
                        manager.load(context, true);
                    }
                }
                return;
            }
            case 3:
                MySmallNativeView.resetAds((MySmallNativeView) payload);
                return;
            case 5:
                ((CameraDevice) payload).close();
                return;
        }
    }
}
