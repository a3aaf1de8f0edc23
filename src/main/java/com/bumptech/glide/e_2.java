package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.preference.PreferenceManager;

import com.elrelin.calculator.lock.R;

import kotlin.Pair;

/**
 * The discount offer's sale stage (an app helper under a Glide name): the remote switch, and the
 * stage and time window the discount dialog and the gift box show.
 */
public final class e_2 {
    /** Remote config "show_discount_2024": whether the discount offer runs at all. */
    public static boolean a;

    /** The sale runs for three days from the first recorded open ("install_time"). */
    public static final long SALE_DURATION_MS = 3L * 24 * 60 * 60 * 1000;

    private e_2() {
    }

    /**
     * The current sale stage with its (start, end) time in epoch milliseconds, or (null, null)
     * when the offer is switched off, no start time is recorded yet or the sale is over.
     */
    public static Pair<SaleStage, Pair<Long, Long>> l(Context context) {
        if (!a) {
            return new Pair<>(null, null);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long start = preferences.getLong("install_time", 0L);
        if (start == 0L) {
            return new Pair<>(null, null);
        }
        long end = start + SALE_DURATION_MS;
        if (System.currentTimeMillis() >= end) {
            return new Pair<>(null, null);
        }
        return new Pair<>(SaleStage.DEFAULT, new Pair<>(start, end));
    }

    /** Look of the discount dialog and the gift box during a sale stage. */
    public static final class SaleStage {
        public static final SaleStage DEFAULT = new SaleStage(1.0f, new Pair<>(16, 9),
                R.drawable.bl_bg_purchase_plan_selected, R.drawable.bl_bg_giftbox_countdown,
                Color.WHITE, 0xB3FFFFFF, R.drawable.bl_img_purchase_banner, R.drawable.bl_img_purchase_banner,
                R.drawable.bl_ic_close, R.raw.bl_gift_box);

        /** Horizontal bias of the close button in the dialog header. */
        public final float closeBias;
        /** Width and height ratio of the dialog header. */
        public final Pair<Integer, Integer> headerRatio;
        public final int buttonBackground;
        public final int timerCellBackground;
        /** Text colours (ARGB). */
        public final int primaryTextColor;
        public final int secondaryTextColor;
        public final int backgroundImage;
        public final int headerImage;
        public final int closeImage;
        /** Lottie animation (raw resource) of the gift box. */
        public final int animation;

        public SaleStage(float closeBias, Pair<Integer, Integer> headerRatio, int buttonBackground,
                         int timerCellBackground, int primaryTextColor, int secondaryTextColor,
                         int backgroundImage, int headerImage, int closeImage, int animation) {
            this.closeBias = closeBias;
            this.headerRatio = headerRatio;
            this.buttonBackground = buttonBackground;
            this.timerCellBackground = timerCellBackground;
            this.primaryTextColor = primaryTextColor;
            this.secondaryTextColor = secondaryTextColor;
            this.backgroundImage = backgroundImage;
            this.headerImage = headerImage;
            this.closeImage = closeImage;
            this.animation = animation;
        }
    }
}
