package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ads.preload.AdUnitIds;

import app.ui.AudioPlayerController;
import app.ui.binding.ActivityMainBinding;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;

/**
 * The vault home, opened after the passcode. Its menu (MainMenuClickListener) and the billing
 * and ad parts come with their own jobs; this is the screen with the members those handlers use.
 */
public final class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public BillingActivityLifeCycle billingManager;
    /** The "checking purchases" progress dialog, while one is shown. */
    public AudioPlayerController billingDialog;
    /** The view kept vertically centred in its container by CenterViewOnLayoutListener. */
    public View centerView;
    /** Opens the purchase screen; its result re-checks the pro state. */
    public final ActivityResultLauncher<Intent> purchaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult());

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AdUnitIds.idsApplied) {
            onPremiumActivated();
        }
    }

    /** Back from the purchase screen: a pro purchase removes the ads and the upgrade button. */
    public void handleActivityResult() {
        AdUnitIds.idsApplied = BaseBillingActivity.hasProPurchase();
        if (AdUnitIds.idsApplied) {
            onPremiumActivated();
        }
    }

    public void onPremiumActivated() {
        binding.nativeAdView.setVisibility(View.GONE);
        binding.upgradeView.setVisibility(View.GONE);
    }

    /** Lays the container out again after centerView has moved. */
    public void adjustLayout(ViewGroup container) {
        container.requestLayout();
    }
}
