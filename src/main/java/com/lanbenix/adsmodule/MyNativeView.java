/*
 * Self-loading small native ad view backed by the NativeAdLoader from
 * SmallNativeConfigApplier.getPrimaryCache(). Construction runs init, which inflates the layout,
 * reads style attributes and calls loadAd. loadAd either shows a cached ad at once, hides the view
 * when the loader can neither supply nor fetch one, or registers adListener and posts
 * refreshRunnable after AdConfig.timeoutMs. tryRefresh, run from the lifecycle observer callback,
 * fills an empty view or swaps in a newer ad once AdConfig.refreshInterval has passed. Detaching
 * destroys the shown ad and sets needsReload so the next attach loads again.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import binding.NativeAdBinding;

import com.elrelin.calculator.lock.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import ads.preload.AdStyleIds;
import ads.preload.AdUnitIds;
import ads.preload.DispatchRunnable;
import ads.preload.FrameHolder;
import ads.preload.LifecycleResumeObserver;
import ads.preload.NativeAdLoader;
import ads.preload.SmallNativeConfigApplier;

public final class MyNativeView extends FrameLayout {

    /**
     * Used through load, hasAd, consumeAd and the listener methods; its canLoad flag together with
     * the static NativeAdLoader.nativeLoading decides whether waiting for an ad is worthwhile.
     */
    public final NativeAdLoader adLoader;

    public Drawable ctaBackground;
    /**
     * Defaults to -1 (opaque white) when the CTA text colour attribute is unset.
     */
    public int ctaTextColor = -1;
    public int starColor;
    public FrameLayout adContainer;
    /**
     * The ad on screen; this view destroys it when showAd replaces it or when the view detaches.
     */
    public NativeAd currentAd;
    /**
     * Set on detach when an ad was being shown; consumed by the next onAttachedToWindow to rebuild
     * the view.
     */
    public boolean needsReload;
    /**
     * SystemClock.elapsedRealtime() when currentAd was last set; tryRefresh compares the elapsed
     * time with AdConfig.refreshInterval.
     */
    public long lastLoadTime;

    /** Read by the loader before it touches a view. */
    public static int stableFlag;
    /**
     * Posted by loadAd with a delay of AdConfig.timeoutMs while the view waits for an ad;
     * cancelled by showAd and on detach.
     */
    public final Runnable refreshRunnable = new DispatchRunnable(2, this);
    /**
     * Its callback runs tryRefresh; it is added to the view tree's lifecycle owner in
     * onAttachedToWindow and removed in onDetachedFromWindow.
     */
    public final LifecycleResumeObserver lifecycleObserver;
    /**
     * Read from style attribute index 2; when true, one extra load with true as second argument is
     * issued after the first show or failure, then the flag is cleared.
     */
    public boolean pendingRefresh;

    /**
     * Registered with adLoader while the view waits for an ad; removed when tryRefresh fills an
     * empty view and on detach.
     */
    public final FrameHolder adListener;

    public MyNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adLoader = SmallNativeConfigApplier.getPrimaryCache();
        // Observer and listener are assigned before init runs, so they exist by the time loadAd
        // may register them.
        this.lifecycleObserver = new LifecycleResumeObserver(this, () -> {
            MyNativeView.tryRefresh(this);
            return kotlin.Unit.INSTANCE;
        });
        this.adListener = new FrameHolder(this, 1);
        this.init(attrs);
    }

    public MyNativeView(Context androidContext, AttributeSet attrs, int style) {
        super(androidContext, attrs, style);
        this.adLoader = SmallNativeConfigApplier.getPrimaryCache();
        this.lifecycleObserver = new LifecycleResumeObserver(this, () -> {
            MyNativeView.tryRefresh(this);
            return kotlin.Unit.INSTANCE;
        });
        this.adListener = new FrameHolder(this, 1);
        this.init(attrs);
    }

    /**
     * Returns early when AdUnitIds.idsApplied is set or when init skipped inflation for lack of
     * network. An empty view takes the next cached ad, stops listening and becomes visible; a
     * visible view with an ad takes a new one only after the refresh interval, and a hidden view
     * with an ad is left alone.
     */
    public static void tryRefresh(MyNativeView view) { // Hàm kiểm tra xem có thể refresh view không
        if (AdUnitIds.idsApplied) return;
        if (view.adContainer == null) return;

        if (view.currentAd == null) {
            NativeAd freshAd = view.adLoader.consumeAd(view.getContext());
            if (freshAd != null) {
                view.adLoader.removeListener(view.adListener);
                view.showAd(freshAd);
                view.setVisibility(View.VISIBLE);
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            long currentTime = SystemClock.elapsedRealtime();
            // Example: lastLoadTime 10000 ms, now 70000 ms and refreshInterval 60000 ms give
            // 60000, which passes the check; at 69999 ms it does not.
            long timePassed = currentTime - view.lastLoadTime;
            if (timePassed >= AdConfig.refreshInterval) {
                NativeAd freshAd = view.adLoader.consumeAd(view.getContext());
                // If the cache is empty the old ad stays and lastLoadTime is unchanged, so the
                // next call tries again.
                if (freshAd != null) {
                    view.showAd(freshAd);
                }
            }
        }
    }

    public final void init(AttributeSet attrs) { // hàm khởi tạo view quảng cáo bằng cách thiết lập giao diện và khởi tạo thuộc tính từ XML nếu có,
        // đồng thời kiểm tra quyền hiển thị quảng cáo và cách quảng cáo sẽ được hiển thị dựa trên cấu hình
        if (!AdConfig.isNetworkAvailable(this.getContext())) {
            // No network: hidden before inflating, leaving adContainer null, which makes
            // tryRefresh, showAd and showCachedAd do nothing.
            this.setVisibility(View.GONE);
            return;
        }
        inflate(this.getContext(), R.layout.amd_layout_my_native, this);
        adContainer = findViewById(R.id.adsContent);
        if (attrs != null && this.getContext() != null) {
            try {
                // Flat attribute set: index 0 CTA background, 1 CTA text colour, 2 pendingRefresh,
                // 6 star colour; on failure the defaults stay.
                TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, AdStyleIds.attrsFlat);
                ctaBackground = typedArray.getDrawable(0);
                ctaTextColor = typedArray.getColor(1, -1);
                starColor = typedArray.getColor(6, 0);
                pendingRefresh = typedArray.getBoolean(2, false);
                typedArray.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.loadAd();
    }

    public final void loadAd() { // loadAd() : ham tải dữ liệu quảng cáo
        // A load is requested first; the branches below then use the cache state to show now, give
        // up, or wait.
        this.adLoader.load(this.getContext(), false);
        if (this.adLoader.hasAd()) {
            this.showCachedAd();
        } else if (!this.adLoader.canLoad && !NativeAdLoader.nativeLoading) {
            this.setVisibility(GONE);
            if (this.pendingRefresh) {
                this.pendingRefresh = false;
                this.adLoader.load(this.getContext(), true);
            }
        } else {
            // An ad may still arrive: the listener waits for it and refreshRunnable is posted as a
            // timeout after AdConfig.timeoutMs.
            this.adLoader.addListener(this.adListener);
            this.postDelayed(this.refreshRunnable, AdConfig.timeoutMs);
        }
    }

    /**
     * Replaces whatever is shown with ad: cancels the pending timeout, rebuilds the layout from a
     * fresh binding, fills and styles it, registers the ad, then stores it, restarts the refresh
     * clock and destroys the previous ad. Does nothing if adContainer is null.
     */
    public final void showAd(NativeAd ad) { // showAd() : ham hiển thị dữ liệu quảng cáo
        FrameLayout adContainer;
        if ((adContainer = this.adContainer) != null) {
            System.identityHashCode(ad);
            ad.getHeadline();
            System.identityHashCode(currentAd);
            this.removeCallbacks(this.refreshRunnable);
            adContainer.removeAllViews();

            NativeAdBinding binding = NativeAdBinding.inflate(LayoutInflater.from(this.getContext()));
            NativeAdView nativeAdView = (NativeAdView) binding.root;
            FrameLayout adContainer2;
            if ((adContainer2 = this.adContainer) != null) {
                adContainer2.addView(nativeAdView);
            }
            // bind script
            TextView bodyView = (TextView) binding.body;
            nativeAdView.setBodyView(bodyView);
            AppCompatButton ctaView = (AppCompatButton) binding.callToAction;
            nativeAdView.setCallToActionView(ctaView);
            TextView headlineView = (TextView) binding.headline;
            nativeAdView.setHeadlineView(headlineView);
            RatingBar ratingView = (RatingBar) binding.starRating;
            nativeAdView.setStarRatingView(ratingView);

            bodyView.setText(ad.getBody());
            ctaView.setText(ad.getCallToAction());
            headlineView.setText(ad.getHeadline());

            Double starRating = ad.getStarRating();
            if (starRating != null) {
                double ratingDouble = starRating;
                Float rating = (float) ratingDouble;
                ratingView.setRating(rating);
                if (this.starColor != 0) {
                    ratingView.setProgressTintList(ColorStateList.valueOf(this.starColor));
                    ratingView.setSecondaryProgressTintList(ColorStateList.valueOf(this.starColor));
                }
            }
            if (this.ctaBackground != null) {
                ctaView.setBackground(this.ctaBackground);
            }
            ctaView.setTextColor(this.ctaTextColor);

            // INVISIBLE rather than GONE keeps space for missing assets so the template does not
            // reflow.
            bodyView.setVisibility(ad.getBody() != null ? View.VISIBLE : View.INVISIBLE);
            ctaView.setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
            headlineView.setVisibility(ad.getHeadline() != null ? View.VISIBLE : View.INVISIBLE);
            ratingView.setVisibility(ad.getStarRating() != null ? View.VISIBLE : View.INVISIBLE);

            //Register the native ad view
            nativeAdView.registerNativeAd(ad, (MediaView) binding.media);

            // The previous ad is destroyed only after the new one is registered and stored as
            // currentAd.
            NativeAd prevAd = this.currentAd;
            this.currentAd = ad;
            this.lastLoadTime = SystemClock.elapsedRealtime();

            if (prevAd != null) {
                prevAd.destroy();
            }
        }
    }

    public final void showCachedAd() { // showCachedAd() : ham hiển thị dữ liệu quảng cáo đã lưu trong bộ nhớ đệm (cache)
        if (this.adContainer != null) {

            // consumeAd takes the ad out of the cache; either outcome then honours pendingRefresh
            // once, issuing load(context, true) and clearing the flag.
            NativeAd ad = this.adLoader.consumeAd(this.getContext());
            if (ad == null) {
                this.setVisibility(GONE);
                if (this.pendingRefresh) {
                    this.pendingRefresh = false;
                    this.adLoader.load(this.getContext(), true);
                }
            } else {
                this.showAd(ad);
                this.setVisibility(View.VISIBLE);
                if (this.pendingRefresh) {
                    this.pendingRefresh = false;
                    this.adLoader.load(this.getContext(), true);
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleResumeObserver observer = this.lifecycleObserver;
        // The observer is registered only once per attach cycle; the owner is stored even when
        // null, so the next attach looks it up again.
        if (observer.owner == null) {
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(observer.container);
            if (owner != null) {
                owner.getLifecycle().addObserver(observer);
            }
            observer.owner = owner;
        }
        // Rebuild after a detach that destroyed the shown ad: hidden when AdUnitIds.idsApplied is
        // set, otherwise cleared, made visible and loaded afresh.
        if (this.needsReload) {
            this.needsReload = false;
            if (AdUnitIds.idsApplied) {
                this.setVisibility(GONE);
            } else {
                FrameLayout adContainer;
                if ((adContainer = this.adContainer) != null) {
                    adContainer.removeAllViews();
                }
                NativeAd ad = this.currentAd;
                this.currentAd = null;
                if (ad != null) {
                    ad.destroy();
                }

                this.setVisibility(VISIBLE);
                this.loadAd();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleResumeObserver observer = this.lifecycleObserver;
        LifecycleOwner owner = observer.owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(observer);
            }
        }
        // Resetting owner lets the next onAttachedToWindow register the observer again.
        observer.owner = null;
        // Stop the timeout and the listener so neither reaches a detached view.
        this.removeCallbacks(this.refreshRunnable);
        this.adLoader.removeListener(this.adListener);
        // Only a view that was showing an ad is marked for reload; a view still waiting gets no
        // reload on the next attach.
        if (currentAd != null) {
            FrameLayout adContainer;
            if ((adContainer = this.adContainer) != null) {
                adContainer.removeAllViews();
            }

            NativeAd ad = this.currentAd;
            this.currentAd = null;
            if (ad != null) {
                ad.destroy();
            }

            this.needsReload = true;
        }
    }
}
