package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.Locale;

import app.ui.binding.ActivitySettingsBinding;

/**
 * The vault's settings hub (SettingsClickListener): language, security question, disguise,
 * about and rating. A language chosen in the dialog is shown in languageText.
 */
public class SettingsActivity extends BaseActivity {
    public ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        binding.languageText.setText(locale.getDisplayLanguage(locale));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
