/*
 * Exit-screen native ad view that displays the ad held in the static pendingAd when the view is
 * constructed. init checks the network, inflates its layout, reads CTA background, CTA text colour
 * and star colour from the rounded style attributes, then calls bindAd. bindAd inflates a fresh
 * NativeAdBinding into adContainer, fills and styles the asset views and registers the ad. The
 * view hides itself (GONE) when there is no network, no pending ad, or binding throws. It does not
 * request ads itself, so pendingAd must be set before the view is created.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import binding.NativeAdBinding;

import com.elrelin.calculator.lock.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import ads.preload.AdStyleIds;

public final class MyExitNativeView extends FrameLayout {
    public Drawable ctaBackground;
    public int ctaTextColor = -1;
    public int starColor;
    public FrameLayout adContainer;

    /**
     * Static and shared by all instances: every view built while it is set binds that same ad
     * object.
     */
    public static NativeAd pendingAd;

    public MyExitNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public MyExitNativeView(Context androidContext, AttributeSet attrs, int style) {
        super(androidContext, attrs, style);
        this.init(attrs);
    }

    /**
     * Builds a new ad layout on each call and appends it to adContainer, so callers clear the
     * container first, as init does.
     */
    public final void bindAd(NativeAd nativeAdData) {
        NativeAdBinding binding = NativeAdBinding.inflate(LayoutInflater.from(this.getContext()));
        ViewGroup container = this.adContainer;
        NativeAdView adView = (NativeAdView) binding.root;
        // When adContainer is null the ad view is still filled and registered but is not attached
        // to this view.
        if (container != null) {
            container.addView(adView);
        }

        TextView bodyView = (TextView) binding.body;
        adView.setBodyView(bodyView);
        AppCompatButton ctaView = (AppCompatButton) binding.callToAction;
        adView.setCallToActionView(ctaView);
        TextView headlineView = (TextView) binding.headline;
        adView.setHeadlineView(headlineView);
        RatingBar ratingView = (RatingBar) binding.starRating;
        adView.setStarRatingView(ratingView);
        bodyView.setText(nativeAdData.getBody());
        ctaView.setText(nativeAdData.getCallToAction());
        headlineView.setText(nativeAdData.getHeadline());
        // The SDK gives the rating as a nullable Double; it is narrowed to float for RatingBar,
        // e.g. 4.5 becomes 4.5f, and a missing rating leaves the bar untouched.
        Double starRating = nativeAdData.getStarRating();
        Float rating;
        if (starRating != null) {
            rating = (float) starRating.doubleValue();
        } else {
            rating = null;
        }

        if (rating != null) {
            ratingView.setRating(rating);
            int color = this.starColor;
            // starColor defaults to 0 when the attribute is unset, in which case the layout's own
            // tint is kept; a colour value of exactly 0 is treated the same way.
            if (color != 0) {
                ratingView.setProgressTintList(ColorStateList.valueOf(color));
                ratingView.setSecondaryProgressTintList(ColorStateList.valueOf(this.starColor));
            }
        }

        if (this.ctaBackground != null) {
            ctaView.setBackground(this.ctaBackground);
        }

        // ctaTextColor defaults to -1 (opaque white) when the attribute is absent. Without attrs
        // the field keeps its initial value of -1.
        ctaView.setTextColor(this.ctaTextColor);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; missing assets keep their space so the layout
        // does not shift.
        bodyView.setVisibility(nativeAdData.getBody() == null ? 4 : 0);
        ctaView.setVisibility(nativeAdData.getCallToAction() == null ? 4 : 0);
        headlineView.setVisibility(nativeAdData.getHeadline() == null ? 4 : 0);
        ratingView.setVisibility(nativeAdData.getStarRating() == null ? 4 : 0);
        // Registration comes after every asset view is assigned and filled, and ties the ad to the
        // media view from the same binding.
        adView.registerNativeAd(nativeAdData, (MediaView) binding.media);
    }

    public final void init(AttributeSet attrs) {
        // Without a network the view is hidden before inflation, so adContainer stays null and no
        // style attributes are read.
        if (!AdConfig.isNetworkAvailable(this.getContext())) {
            this.setVisibility(GONE);
            return;
        }
        inflate(this.getContext(), R.layout.amd_layout_my_exit_native, this);
        this.adContainer = findViewById(R.id.adsContent);
        if (attrs != null && this.getContext() != null) {
            try {
                // Indices 0, 1 and 2 of the rounded attribute set hold CTA background, CTA text
                // colour and star colour; a failure here is logged and the defaults are kept.
                TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, AdStyleIds.attrsRounded);
                this.ctaBackground = typedArray.getDrawable(0);
                this.ctaTextColor = typedArray.getColor(1, -1);
                this.starColor = typedArray.getColor(2, 0);
                typedArray.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pendingAd != null) {
            ViewGroup container = this.adContainer;
            if (container != null) {
                // Clears earlier content so that only the newly bound ad layout remains.
                container.removeAllViews();
                try {
                    this.bindAd(pendingAd);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.setVisibility(GONE);
                }
            }
        } else {
            this.setVisibility(GONE);
        }

    }
}
