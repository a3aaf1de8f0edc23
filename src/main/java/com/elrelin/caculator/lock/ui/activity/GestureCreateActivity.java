package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternCallback;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;
import com.elrelin.calculator.lock.R;

import databinding.ActivityGestureLockBinding;
import state.AppStateHelper;

import java.util.ArrayList;

/**
 * Creates the app-lock pattern: drawn once, then again to confirm. The pattern is stored by
 * PatternHelper and locked apps then ask for it. Opened for a change ("change_flag") it just
 * closes; otherwise the app list follows.
 */
public class GestureCreateActivity extends BaseActivity {
    public ActivityGestureLockBinding binding;
    public boolean changeMode;
    /** The first drawing, waiting for its confirmation. */
    public ArrayList<LockPatternView.Cell> firstPattern;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGestureLockBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        changeMode = getIntent().getBooleanExtra("change_flag", false);
        binding.txtTip.setText(R.string.lock_draw_pattern);
        binding.lockPatternView.setOnPatternListener(new PatternCallback() {
            @Override
            public void onPatternComplete(ArrayList<LockPatternView.Cell> pattern) {
                onPatternDrawn(pattern);
            }
        });
    }

    public final void onPatternDrawn(ArrayList<LockPatternView.Cell> pattern) {
        if (pattern.size() < PatternHelper.MIN_CELLS) {
            binding.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            binding.txtTip.setText(R.string.password_short);
            binding.lockPatternView.postDelayed(binding.lockPatternView::clearPattern, 1000L);
            return;
        }
        if (firstPattern == null) {
            firstPattern = pattern;
            binding.txtTip.setText(R.string.lock_draw_pattern_again);
            binding.lockPatternView.clearPattern();
            return;
        }
        if (!PatternHelper.patternToString(firstPattern).equals(PatternHelper.patternToString(pattern))) {
            firstPattern = null;
            binding.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            binding.txtTip.setText(R.string.lock_pattern_mismatch);
            binding.lockPatternView.postDelayed(binding.lockPatternView::clearPattern, 1000L);
            return;
        }
        PatternHelper.save(pattern);
        AppStateHelper.setNumberKey(false);
        Toast.makeText(this, R.string.lock_pattern_saved, Toast.LENGTH_SHORT).show();
        if (!changeMode) {
            startActivity(new Intent(this, ApplicationLockActivity.class));
        }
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
