/*
 * Builds a vertical onboarding footer from one layout: page dots, title, description, a
 * shimmer-wrapped continue button and two optional placeholder texts. The constructor first checks
 * whether the host theme supplies the purchase-button attribute, then inflates under a copy of the
 * theme with the paywall defaults applied, and only then binds the child views. It sizes the
 * placeholders from a boolean resource. It also tests the theme's primary colour against the
 * onboarding background, using the module's default primary when the contrast is too low. Callers
 * attach behaviour through setOnContinueClickListener.
 */
package com.lanbenix.languagepicker.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

import androidx.core.graphics.ColorUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrelin.calculator.lock.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.Result;
import kotlin.ResultKt;

import app.theme.ThemeOverrideContext;

import ads.util.ClickListener;

public final class LpOnboardingBottomBar extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public final TextView descriptionView;
    public final DotsIndicator dotsIndicator;
    public final TextView titleView;
    public final AppCompatButton continueButton;
    /** The view that moves the onboarding on: the continue button. */
    public final View backView;
    public final ShimmerFrameLayout shimmer;
    public final AppCompatTextView trialPlaceholder;
    public final AppCompatTextView descriptionPlaceholder;
    /**
     * True when the host theme lacks the purchase-button background attribute or when themed
     * inflation failed. Only in that case does a low-contrast primary also repaint the continue
     * button.
     */
    public boolean useFallbackTheme;

    // Inflates the layout with the paywall defaults layered over the host theme;
    // if that fails, retries once forcing the module's own defaults.
    public final void inflateThemed(boolean strict) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            Context context = getContext();
            Resources.Theme newTheme = context.getResources().newTheme();
            newTheme.setTo(context.getTheme());
            // With strict false, values the host theme already sets win over the paywall defaults.
            // With strict true, the defaults override them.
            newTheme.applyStyle(R.style.LpPaywallDefaults, strict);
            ThemeOverrideContext themeOverrideContext = new ThemeOverrideContext(context, newTheme);
            LayoutInflater themedInflater = inflater.cloneInContext(themeOverrideContext);
            // attachToRoot is true, so the children go straight into this layout. That is why a
            // failed attempt is cleared with removeAllViews before the retry.
            themedInflater.inflate(R.layout.lp_onboarding_bottom_bar, this, true);
        } catch (RuntimeException e) {
            if (strict) {
                // A failure on the forced pass is not retried, so there are at most two attempts.
                throw e;
            }
            Log.w("LpOnboardingBottomBar", "Paywall theme attributes could not be applied, using the module's own", e);
            removeAllViews();
            this.useFallbackTheme = true;
            inflateThemed(true);
        }
    }

    public final AppCompatButton getContinueButton() {
        return this.continueButton;
    }

    public final AppCompatTextView getDescriptionPlaceholder() {
        return this.descriptionPlaceholder;
    }

    public final TextView getDescriptionView() {
        return this.descriptionView;
    }

    public final DotsIndicator getDotsIndicator() {
        return this.dotsIndicator;
    }

    public final ShimmerFrameLayout getShimmer() {
        return this.shimmer;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final AppCompatTextView getTrialPlaceholder() {
        return this.trialPlaceholder;
    }

    public final void setOnContinueClickListener(Function0 dialogCallback) {
        // Each call replaces the button's previous click listener.
        this.continueButton.setOnClickListener(new ClickListener(24, dialogCallback));
    }

    public LpOnboardingBottomBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LpOnboardingBottomBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(1);
        // resolveRefs is false, so only whether the attribute exists matters, not what it points
        // to.
        this.useFallbackTheme = !getContext().getTheme().resolveAttribute(R.attr.bl_purchase_button_purchase_background, new TypedValue(), false);
        // Inflation has to come before the lookups below, which read the newly added children.
        inflateThemed(false);
        View findViewById = findViewById(R.id.lpDotsIndicator);
        this.dotsIndicator = (DotsIndicator) findViewById;
        this.titleView = (TextView) findViewById(R.id.lpTitle);
        this.descriptionView = (TextView) findViewById(R.id.lpDescription);
        View findViewById2 = findViewById(R.id.lpContinueShimmer);
        this.shimmer = (ShimmerFrameLayout) findViewById2;
        View findViewById3 = findViewById(R.id.lpContinueButton);
        this.continueButton = (AppCompatButton) findViewById3;
        this.backView = this.continueButton;
        this.trialPlaceholder = (AppCompatTextView) findViewById(R.id.lpTrialPlaceholder);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(R.id.lpDescriptionPlaceholder);
        this.descriptionPlaceholder = appCompatTextView;
        AppCompatTextView appCompatTextView2 = this.trialPlaceholder;
        // Both placeholders are optional in the layout. Visibility and text are set only when both
        // exist.
        if (appCompatTextView2 != null && appCompatTextView != null) {
            boolean z = getResources().getBoolean(R.bool.lp_cta_reserve_footer);
            // INVISIBLE keeps their space so the footer height stays fixed. GONE collapses them.
            appCompatTextView2.setVisibility(z ? 4 : 8);
            appCompatTextView.setVisibility(z ? 4 : 8);
            if (z) {
                String string;
                try {
                    // sample price and trial length so the invisible placeholder reserves the footer's height
                    string = getContext().getString(R.string.bl_des_subscription_1, "$14.99", Integer.valueOf(3));
                } catch (RuntimeException e) {
                    // If formatting with the sample arguments throws, the unformatted string is
                    // used instead.
                    string = getContext().getString(R.string.bl_des_subscription_1);
                }
                appCompatTextView.setText(string);
            }
        }
        int backgroundColor = getContext().getColor(R.color.lp_onboarding_background);
        TypedValue typedValue = new TypedValue();
        Integer primaryColor = null;
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true)) {
            int type = typedValue.type;
            // Types 28 to 31 are TypedValue's inline colour types, so data already holds the ARGB
            // value.
            if (28 <= type && type < 32) {
                primaryColor = typedValue.data;
            } else if (typedValue.resourceId != 0) {
                Object result;
                try {
                    result = getContext().getColor(typedValue.resourceId);
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                if (!(result instanceof Result.Failure)) {
                    primaryColor = (Integer) result;
                }
            }
        }
        boolean hasContrast = false;
        if (primaryColor != null) {
            int intValue = primaryColor;
            // The background must be opaque because a translucent primary is composited over it.
            if (Color.alpha(backgroundColor) != 255) {
                throw new IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(backgroundColor));
            }
            // Adding 0.05 to each relative luminance gives the WCAG contrast ratio. White against
            // black yields 1.05 / 0.05 = 21. On a white background, a primary passes only if its
            // luminance is at most 1.05 / 1.6 − 0.05 ≈ 0.606.
            double d = ColorUtils.calculateLuminance(Color.alpha(intValue) < 255 ? ColorUtils.compositeColors(intValue, backgroundColor) : intValue) + 0.05;
            double d1 = ColorUtils.calculateLuminance(backgroundColor) + 0.05;
            // the theme's primary colour is kept only if it contrasts enough with the background
            hasContrast = Math.max(d, d1) / Math.min(d, d1) >= 1.6;
        }
        // This path runs when no primary colour resolved or its ratio fell below 1.6. The selected
        // dot always gets the default, and the button only under the fallback theme.
        if (!hasContrast) {
            int defaultPrimary = getContext().getColor(R.color.lp_default_primary);
            this.dotsIndicator.setSelectedDotColor(defaultPrimary);
            if (this.useFallbackTheme) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(defaultPrimary);
                gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.lp_cta_corner_radius));
                this.continueButton.setBackground(gradientDrawable);
            }
        }
    }
}
