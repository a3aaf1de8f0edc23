package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.lock.callback.UnLockSettingClickListener;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;
import com.elrelin.calculator.lock.R;

import databinding.ActivityUnlockSettingBinding;
import state.AppStateHelper;

/**
 * Chooses how locked apps are unlocked: with the PIN (number mode, {@link #enabledMode} true) or
 * with the pattern. The rows go through UnLockSettingClickListener: the pattern row is kind 0,
 * the PIN row kind 1. A mode without its PIN or pattern leads to creating it first.
 */
public class UnLockSettingActivity extends BaseActivity {
    public ActivityUnlockSettingBinding binding;
    /** True while locked apps ask for the PIN, false for the pattern. */
    public boolean enabledMode;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnlockSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.patternRow.setOnClickListener(new UnLockSettingClickListener(this, 0));
        binding.passwordRow.setOnClickListener(new UnLockSettingClickListener(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        enabledMode = AppStateHelper.isNumberKey();
        refreshChecks();
    }

    private void refreshChecks() {
        binding.passwordCheck.setImageResource(enabledMode ? R.drawable.ic_checkbox_active : R.drawable.ic_checkbox_inactive);
        binding.patternCheck.setImageResource(enabledMode ? R.drawable.ic_checkbox_inactive : R.drawable.ic_checkbox_active);
    }

    /** Switches to the PIN (true) or the pattern (false). */
    public final void switchMode(boolean numberMode) {
        if (numberMode && AppStateHelper.getStoredPassword().isEmpty()) {
            Toast.makeText(this, R.string.lock_set_pin_first, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, NumberCreateActivity.class));
            return;
        }
        if (!numberMode && !PatternHelper.enabled.get()) {
            Toast.makeText(this, R.string.lock_set_pattern_first, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, GestureCreateActivity.class));
            return;
        }
        AppStateHelper.setNumberKey(numberMode);
        enabledMode = numberMode;
        refreshChecks();
        setResult(RESULT_OK);
    }

    /** The chosen mode stays; the screen closes. */
    public final void confirmMode() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
