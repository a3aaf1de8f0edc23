package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ads.preload.AdUnitIds;

import app.lock.callback.AdAndBillingAction;
import app.lock.callback.MainActivityListener;
import app.lock.callback.MainMenuClickListener;
import app.ui.AudioPlayerController;
import app.ui.binding.ActivityMainBinding;
import callbacks.EventReceiver;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity;
import com.elrelin.calculator.lock.R;
import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.ExitBottomSheetDialogFragment;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.lanbenix.billing.view.GiftBoxFloatingView;

/**
 * The vault home, opened after the passcode: one tile a feature, each through
 * MainMenuClickListener (the interstitial step, then MainActivityListener opens the screen).
 */
public final class MainActivity extends BaseActivity {
    /** Tile ids and the MainMenuClickListener action each one runs. */
    private static final int[][] TILES = {
            {R.id.tile_file, 0}, {R.id.tile_contact, 1}, {R.id.tile_note, 2}, {R.id.tile_app_lock, 3},
            {R.id.tile_settings, 4}, {R.id.tile_camera, 5}, {R.id.tile_browser, 7}, {R.id.tile_download, 8},
            {R.id.upgrade_view, 9}, {R.id.tile_recycle_bin, 10}, {R.id.tile_photo, 11}, {R.id.tile_video, 12},
            {R.id.tile_audio, 13}};

    public ActivityMainBinding binding;
    public BillingActivityLifeCycle billingManager;
    /** The discount offer while it is open (AdAndBillingAction). */
    public DiscountDialog discountDialog;
    /** The "checking purchases" progress dialog, while one is shown. */
    public AudioPlayerController billingDialog;
    /** The view kept vertically centred in its container by CenterViewOnLayoutListener. */
    public View centerView;
    /** Shows the background the disguise settings save, now and on each "action_bg". */
    public final EventReceiver backgroundReceiver = new EventReceiver(5, this);
    /** Opens the purchase screen; its result re-checks the pro state. */
    public final ActivityResultLauncher<Intent> purchaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new MainActivityListener(this, 0));

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The vault's shared DAO holders (recycle bin...): a later launch comes here without the
        // welcome or permission screen that fills them, with storage access already held.
        com.bumptech.glide.RecycleFileHelper.init(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new MainActivityListener(this, 0));
        for (int[] tile : TILES) {
            findViewById(tile[0]).setOnClickListener(new MainMenuClickListener(this, tile[1]));
        }
        if (AdUnitIds.idsApplied) {
            onPremiumActivated();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(backgroundReceiver, new IntentFilter("action_bg"));
        backgroundReceiver.onReceive(this, new Intent("action_bg"));
        setupOffersAndExit();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backgroundReceiver);
        super.onDestroy();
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

    /**
     * Billing for the discount offer; the offer's gift box while a sale runs (remote config
     * "show_discount_2024") for a user who is not pro; the exit sheet's ad requested ahead; Back
     * asks to exit through the exit sheet.
     */
    private void setupOffersAndExit() {
        billingManager = new BillingActivityLifeCycle(this, getApplication());
        getLifecycle().addObserver(billingManager);
        if (com.bumptech.glide.e_2.a && !AdUnitIds.idsApplied) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToTop = R.id.native_ad_view;
            ViewGroup root = (ViewGroup) binding.getRoot();
            root.addView(new GiftBoxFloatingView(this, root,
                    getResources().getDimensionPixelSize(R.dimen.bl_gift_box_size), new AdAndBillingAction(this, 0)), params);
        }
        if (!AdUnitIds.idsApplied && AdConfig.isNetworkAvailable(this)) {
            new AdAndBillingAction(this, 2).invoke();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitBottomSheetDialogFragment().show(getSupportFragmentManager(), "exit");
            }
        });
    }
}
