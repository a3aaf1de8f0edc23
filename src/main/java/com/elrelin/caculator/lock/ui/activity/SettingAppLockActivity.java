package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricManager;

import com.elrelin.caculator.lock.ui.BaseActivity;

import app.ui.binding.ActivitySettingAppLockBinding;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAppLockBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        biometricManager = BiometricManager.from(this);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
