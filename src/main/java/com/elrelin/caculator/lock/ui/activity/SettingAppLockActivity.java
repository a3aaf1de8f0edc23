package com.elrelin.caculator.lock.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Switch;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricManager;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import app.lock.callback.GestureHandler;
import app.lock.callback.SettingCheckListener;
import app.lock.callback.SettingClickListener;
import app.lock.callback.SettingSwitchListener;
import app.ui.binding.ActivitySettingAppLockBinding;
import state.AppStateHelper;

/**
 * App-lock settings (opened from the app-lock list, AppLockClickListener 2): unlock with a
 * fingerprint, hide the passcode pad, the unlock animation. Its handlers: SettingCheckListener,
 * SettingSwitchListener 0, SettingClickListener and GestureHandler 0 (fingerprint enrolment).
 */
public class SettingAppLockActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;

    public ActivitySettingAppLockBinding binding;

    public BiometricManager biometricManager;

    /** The system's fingerprint enrolment screen; back from it, the switch shows whether one exists. */
    public final ActivityResultLauncher<Intent> enrollLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> binding.fingerprintSwitch.setChecked(
                    biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS));

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAppLockBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        biometricManager = BiometricManager.from(this);

        // The stored settings first, then the listeners, so that showing them saves nothing.
        boolean finger = AppStateHelper.isFingerprintEnabled();
        binding.fingerprintSwitch.setChecked(finger);
        binding.fingerprintOptionsLayout.setVisibility(finger ? View.VISIBLE : View.GONE);
        binding.fingerprintOptionSwitch.setChecked(AppStateHelper.isHidePasswordEnabled());
        Switch animationSwitch = findViewById(R.id.sw_animation);
        animationSwitch.setChecked(AppStateHelper.isAnimationEnabled());
        binding.animationOptionsLayout.setVisibility(animationSwitch.isChecked() ? View.VISIBLE : View.GONE);

        // A touch on the fingerprint switch is decided by GestureHandler 0 (enrolment when no
        // fingerprint exists); the switch does not flip by itself.
        GestureDetector fingerprintTouch = new GestureDetector(this, new GestureHandler(0, this));
        binding.fingerprintSwitch.setOnTouchListener((view, event) -> {
            fingerprintTouch.onTouchEvent(event);
            return true;
        });
        binding.fingerprintSwitch.setOnCheckedChangeListener(new SettingCheckListener(this, 0));
        binding.fingerprintOptionSwitch.setOnCheckedChangeListener(new SettingSwitchListener(0));
        animationSwitch.setOnCheckedChangeListener(new SettingCheckListener(this, 1));
        findViewById(R.id.txt_unlock_mode).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.txt_unlock_theme).setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.txt_choose_animation).setOnClickListener(new SettingClickListener(this, 2));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
