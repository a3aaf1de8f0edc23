package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import databinding.ActivityChangePasswordBinding;
import state.AppStateHelper;

/**
 * Sets a new passcode for the calculator (the code that opens the vault when typed followed by
 * "="): 4 to 8 digits, typed twice. Reached from the disguise settings and after the password was
 * recovered through the security question.
 */
public class ChangePassWordActivity extends BaseActivity {
    public static final int MIN_LENGTH = 4;
    private static final int MAX_LENGTH = 8;

    public ActivityChangePasswordBinding binding;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.saveButton.setOnClickListener(view -> savePassword());
    }

    public final void savePassword() {
        String first = binding.newPassword.getText().toString().trim();
        String second = binding.confirmPassword.getText().toString().trim();
        if (first.length() < MIN_LENGTH || first.length() > MAX_LENGTH || !first.matches("[0-9]+")) {
            showError(R.string.lock_password_too_short);
            return;
        }
        if (!first.equals(second)) {
            showError(R.string.lock_password_mismatch);
            return;
        }
        AppStateHelper.putString(AppStateHelper.KEY_CALCULATOR_PASSWORD, first);
        AppStateHelper.putBoolean(AppStateHelper.KEY_PASSWORD_CREATED, true);
        Toast.makeText(this, R.string.lock_password_changed, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private void showError(int message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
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
