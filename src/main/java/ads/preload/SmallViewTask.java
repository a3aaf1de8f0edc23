/*
 * Carries one deferred action for a small native ad view: kind 0 refreshes its ad, and any other
 * kind detaches the ad source's listener and then shows or hides the view by whether an ad is
 * loaded.
 */
package ads.preload;

import com.lanbenix.adsmodule.MySmallNativeView;

public final class SmallViewTask {

    public static final int KIND_REFRESH = 0;

    public final int kind;
    public final MySmallNativeView view;

    public SmallViewTask(MySmallNativeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void execute() {
        switch (kind) {
            case KIND_REFRESH: {
                MySmallNativeView.refreshAd(this.view);
                break;
            }
            default: {
                MySmallNativeView view = this.view;
                MySmallNativeView.adSourceOf(view).unregisterListener();
                NativeAdHolder holder = MySmallNativeView.adSourceOf(view);
                // useSmallNative picks which loader to ask; the small loader answers through
                // hasAd(), the other by holding a non-null loadedAd.
                boolean loaded = holder.useSmallNative
                        ? holder.smallNativeLoader.hasAd()
                        : holder.nativeLoader.loadedAd != null;
                if (loaded) {
                    view.showAd();
                } else {
                    view.hideAd();
                }
                break;
            }
        }
    }
}
