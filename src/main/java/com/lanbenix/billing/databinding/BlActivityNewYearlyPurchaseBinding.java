package com.lanbenix.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of bl_activity_new_yearly_purchase, looked up by id.
 */
public final class BlActivityNewYearlyPurchaseBinding {
    /** The loading block; its root is shown while product details load. */
    public static final class LoadingBinding {
        public final LinearLayout root;

        public LoadingBinding(LinearLayout root) {
            this.root = root;
        }
    }

    public final FrameLayout root;
    public final ScrollView scrollView;
    public final View view;
    public final ImageView imageBackground;
    public final ImageView btnCancel;
    public final ImageView imgGetPro;
    public final LinearLayout llGetPro;
    public final TextView tvGetPremium;
    public final ImageView ivProCrown;
    public final RecyclerView rvAllFeatures;
    public final ConstraintLayout clBannerPurchase;
    public final RadioButton rbWeekly;
    public final RadioButton rbYearly;
    public final TextView tvWeeklyPlan;
    public final TextView tvWeeklyPrice;
    public final TextView tvThen;
    public final TextView tvYearlyPrice;
    public final SwitchCompat swEnableFreeTrial;
    public final TextView tvMessageTrial;
    public final LoadingBinding llLoading;
    public final ShimmerFrameLayout frameLayoutPurchase;
    public final Button btnPurchase;
    public final TextView tvGuideWeekly;
    public final TextView tvSub2Weekly;
    public final TextView tvGuideYearly;
    public final TextView tvSub2Yearly;
    public final TextView tvPolicy;

    private BlActivityNewYearlyPurchaseBinding(FrameLayout root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        view = root.findViewById(R.id.view);
        imageBackground = root.findViewById(R.id.imageBackground);
        btnCancel = root.findViewById(R.id.btnCancel);
        imgGetPro = root.findViewById(R.id.imgGetPro);
        llGetPro = root.findViewById(R.id.llGetPro);
        tvGetPremium = root.findViewById(R.id.tvGetPremium);
        ivProCrown = root.findViewById(R.id.ivProCrown);
        rvAllFeatures = root.findViewById(R.id.rvAllFeatures);
        clBannerPurchase = root.findViewById(R.id.clBannerPurchase);
        rbWeekly = root.findViewById(R.id.rbWeekly);
        rbYearly = root.findViewById(R.id.rbYearly);
        tvWeeklyPlan = root.findViewById(R.id.tvWeeklyPlan);
        tvWeeklyPrice = root.findViewById(R.id.tvWeeklyPrice);
        tvThen = root.findViewById(R.id.tvThen);
        tvYearlyPrice = root.findViewById(R.id.tvYearlyPrice);
        swEnableFreeTrial = root.findViewById(R.id.swEnableFreeTrial);
        tvMessageTrial = root.findViewById(R.id.tvMessageTrial);
        llLoading = new LoadingBinding(root.findViewById(R.id.llLoading));
        frameLayoutPurchase = root.findViewById(R.id.frameLayoutPurchase);
        btnPurchase = root.findViewById(R.id.btnPurchase);
        tvGuideWeekly = root.findViewById(R.id.tvGuideWeekly);
        tvSub2Weekly = root.findViewById(R.id.tvSub2Weekly);
        tvGuideYearly = root.findViewById(R.id.tvGuideYearly);
        tvSub2Yearly = root.findViewById(R.id.tvSub2Yearly);
        tvPolicy = root.findViewById(R.id.tvPolicy);
    }

    public static BlActivityNewYearlyPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlActivityNewYearlyPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.bl_activity_new_yearly_purchase, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlActivityNewYearlyPurchaseBinding bind(View root) {
        return new BlActivityNewYearlyPurchaseBinding((FrameLayout) root);
    }
}
