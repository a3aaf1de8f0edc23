/*
 * Container view that, while constructed, adds one collapsible ad child chosen by the ordinal of
 * AdConfig.adType: 0 gives a banner view, 1 a native view, and any other value throws
 * NoWhenBranchMatchedException. A position attribute read from the XML decides whether that child
 * is pinned to the top or the bottom. Missing attributes or a failed read leave the position at 0,
 * which means bottom.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.NoWhenBranchMatchedException;

import ads.preload.AdStyleIds;

/**
 * CollapsibleAd là 1 view quảng cáo phục vụ cho việc hiển thị quảng cáo Collapsible
 */

public final class CollapsibleAd extends FrameLayout {
    /**
     * Inflation constructor; delegates with a default style of 0.
     */
    public CollapsibleAd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleAd(Context androidContext, AttributeSet attrs, int style) {
        super(androidContext, attrs, style);
        switch (AdConfig.adType.ordinal()) {
            case 0 -> {
                int position = 0;
                if (attrs != null) {
                    try {
                        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AdStyleIds.attrsCollapsibleBanner);
                        // Index 0 of the banner attribute set, default 0, so an unset attribute
                        // places the banner at the bottom.
                        int value = typedArray.getInt(0, 0);
                        typedArray.recycle();
                        position = value;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // position 1 puts the ad at the top (48), anything else at the bottom (80)
                this.addView(new MyCollapsibleBannerView(androidContext, attrs), new LayoutParams(-1, -2, position == 1 ? 48 : 80));
            }
            case 1 -> {
                int position;
                if (attrs != null) {
                    try {
                        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AdStyleIds.attrsCollapsibleNative);
                        // The native attribute set keeps its position at index 5; for example a
                        // value of 1 yields gravity 48 (top), and 2 yields 80 (bottom).
                        position = typedArray.getInt(5, 0);
                        typedArray.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                        position = 0;
                    }
                } else {
                    position = 0;
                }
                // Same gravity rule as the banner branch; the child is full width (-1) and wraps
                // its height (-2), and receives the same attrs with style 0.
                this.addView(new MyCollapsibleNativeView(androidContext, attrs, 0), new LayoutParams(-1, -2, position == 1 ? 48 : 80));
            }
            default -> throw new NoWhenBranchMatchedException();
        }

    }

    public enum Type {
        BANNER,
        NATIVE
    }
}
