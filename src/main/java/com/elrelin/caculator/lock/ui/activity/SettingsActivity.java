package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;
import com.selvenor.ratemodule.RateFragment;

import java.util.Locale;

import app.lock.callback.SettingsClickListener;
import app.ui.binding.ActivitySettingsBinding;

/**
 * The vault's settings hub (SettingsClickListener): language, security question, disguise,
 * about and rating. A language chosen in the dialog is shown in languageText.
 */
public class SettingsActivity extends BaseActivity {
    /** Row ids and the SettingsClickListener action each one runs. */
    private static final int[][] ROWS = {
            {R.id.tv_more_apps, 0}, {R.id.tv_about, 1}, {R.id.ll_language, 2}, {R.id.tv_security_question, 3},
            {R.id.tv_disguise, 4}, {R.id.tv_rate, 5}};

    public ActivitySettingsBinding binding;

    /** The rating sheet, made on the first tap of its row. */
    public RateFragment rateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        binding.languageText.setText(locale.getDisplayLanguage(locale));
        for (int[] row : ROWS) {
            findViewById(row[0]).setOnClickListener(new SettingsClickListener(this, row[1]));
        }
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
