package com.elrelin.caculator.lock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.MultiTypeAdapter;
import app.lock.callback.ThemeAssetPackListener;
import app.lock.callback.ThemeOptionClickListener;

import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;

import databinding.ActivityUnlockThemeBinding;
import event.EventPublisher;
import event.ReloadEvent;
import events.AppEventBus;
import events.ThemeEvent;

import java.util.ArrayList;

/**
 * The lock-screen themes as cards (MultiTypeAdapter, theme type). The themes' files come in the
 * theme asset pack, asked for when the screen opens (ThemeAssetPackListener reloads the cards once
 * it is there). Tapping a card (ClickHandler
 * kind 24) downloads the theme or picks it; the bar at the bottom then applies the pick
 * (ThemeOptionClickListener 0, which stores "key_theme_unlock_id") or drops it (1). Shown lock
 * screens take the new theme at once.
 */
public class UnlockThemeActivity extends BaseActivity {
    public static final int NO_FLAG = 0;
    /** The theme type of MultiTypeAdapter (its default branch). */
    public static final int THEME_VIEW_TYPE = 12;

    public ActivityUnlockThemeBinding binding;
    public ArrayList<Theme> themes = new ArrayList<>();
    public MultiTypeAdapter themeAdapter;
    public MultiTypeAdapter adapter;
    /** A pick waits to be applied or dropped. */
    public boolean editMode;
    public boolean downloading;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnlockThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        themeAdapter = new MultiTypeAdapter(THEME_VIEW_TYPE);
        themeAdapter.source = this;
        adapter = themeAdapter;
        loadThemes();
        binding.themeList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.themeList.setAdapter(themeAdapter);
        ThemeManager.getAssetPacks(this).requestPackDownload(new ThemeAssetPackListener(this));

        ThemeOptionClickListener apply = new ThemeOptionClickListener(this, 0);
        binding.applyButton.setOnClickListener(view -> {
            apply.onClick(view);
            AppEventBus.instance.post(new ThemeEvent());
            EventPublisher.instance.post(new ReloadEvent());
        });
        binding.cancelButton.setOnClickListener(new ThemeOptionClickListener(this, 1));
    }

    /** Reads the catalogue again and marks the theme in use. */
    @SuppressWarnings("unchecked")
    public final void loadThemes() {
        themes.clear();
        themes.addAll(ThemeManager.loadThemes(this));
        Object preferences = ThemeManager.getPrefs().value;
        int current = preferences instanceof SharedPreferences
                ? ((SharedPreferences) preferences).getInt("key_theme_unlock_id", 0) : 0;
        for (Theme theme : themes) {
            theme.setSelected(theme.getId() == current);
        }
        themeAdapter.items = themes;
        themeAdapter.notifyDataSetChanged();
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        binding.bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /** A theme is being fetched or was just picked: the apply bar is shown until it is decided. */
    public final void setDownloadState(boolean downloading) {
        this.downloading = downloading;
        if (downloading) {
            setEditMode(true);
        }
    }

    public final void hideDownloadProgress() {
        dismissProgress();
    }

    /** The theme pack arrived: the cards are shown again with their files. */
    public final void onAssetPackReady() {
        hideDownloadProgress();
        loadThemes();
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
