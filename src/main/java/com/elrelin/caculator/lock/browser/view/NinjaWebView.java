package com.elrelin.caculator.lock.browser.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.material.chip.Chip;

import app.browser2.AlbumViewSource;
import tab.TabController;

/**
 * A tab of the private browser. Its site settings live in the default preferences as
 * profile + key (e.g. "profileStandard_javascript"); browserActivity is the browser screen that
 * made the latest tab.
 */
public class NinjaWebView extends WebView implements AlbumViewSource, TabController {
    /** The four setting profiles, in the order of the site-settings chips. */
    public static final String[] PROFILES = {"profileStandard", "profileProtected", "profileTrusted", "profileChanged"};

    public static Object browserActivity;

    /** The tab's title in the tab switcher. */
    public static final class TitleHolder {
        public View titleView;
    }

    public final Context webContext;
    public final TitleHolder titleHolder = new TitleHolder();
    public View albumView;
    public NinjaWebView predecessor;
    public Bitmap favicon;
    public String profile = PROFILES[0];
    public boolean isCustomView;
    public boolean progressEnabled;
    public boolean desktopMode;
    /** Incognito: nothing of the tab is stored. */
    public boolean dummy;

    public NinjaWebView(Context context) {
        super(context);
        webContext = context;
        browserActivity = context;
        titleHolder.titleView = new TextView(context);
        albumView = titleHolder.titleView;
    }

    public static Object getBrowserController() {
        return browserActivity;
    }

    public String getProfile() {
        return profile;
    }

    @Override
    public View getAlbumView() {
        return albumView;
    }

    public NinjaWebView getPredecessor() {
        return predecessor;
    }

    public void setFavicon(Bitmap favicon) {
        this.favicon = favicon;
    }

    /** Applies the profile's JavaScript and image settings. */
    public void prepareSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(webContext);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(preferences.getBoolean(profile + "_javascript", true));
        settings.setLoadsImagesAutomatically(preferences.getBoolean(profile + "_images", true));
    }

    /** Shows one site setting (key, e.g. "_camera") for the four profiles on the chips. */
    public void bindSettingChips(String key, TextView title, Chip first, Chip second, Chip third, Chip fourth) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(webContext);
        title.setText(key.substring(1));
        Chip[] chips = {first, second, third, fourth};
        for (int i = 0; i < chips.length; i++) {
            String name = PROFILES[i] + key;
            chips[i].setOnCheckedChangeListener(null);
            chips[i].setChecked(preferences.getBoolean(name, false));
            chips[i].setOnCheckedChangeListener((button, checked) -> {
                preferences.edit().putBoolean(name, checked).apply();
                prepareSettings();
            });
        }
    }

    /** A site permission was granted: the page is loaded again with it. */
    public void onPermissionGranted() {
        reload();
    }

    public void setDesktopMode(boolean desktopMode) {
        this.desktopMode = desktopMode;
        getSettings().setUseWideViewPort(desktopMode);
        getSettings().setLoadWithOverviewMode(desktopMode);
    }

    public void enableIncognito() {
        dummy = true;
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
