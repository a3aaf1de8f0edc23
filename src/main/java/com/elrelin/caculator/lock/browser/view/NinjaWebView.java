package com.elrelin.caculator.lock.browser.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.chip.Chip;

import app.browser.DispatchHolder;
import app.browser.listeners.SwipeGestureHandler;
import app.browser2.AlbumViewSource;
import app.browser2.AuthOwner;
import app.browser2.BrowserChromeClient;
import app.storage.FaviconDatabase;
import core.Holder;
import ui.history.TabClickListener;
import app.lock.callback.BrowserDownloadListener;
import tab.TabController;

/**
 * A tab of the private browser. Its site settings live in the default preferences as
 * profile + key (e.g. "profileStandard_javascript"); browserActivity is the browser screen that
 * made the latest tab. A finished page lands in the HISTORY table of browser.db with its title
 * (unless the tab is incognito); a link the page offers as a file goes to BrowserDownloadListener.
 * Page requests (permissions, file chooser, full screen, title, icon) go to BrowserChromeClient,
 * HTTP authentication to AuthOwner. albumView is the tab in the tab switcher.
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
    /** The title the page sent, until the next page starts. */
    public String pageTitle;

    public NinjaWebView(Context context) {
        super(context);
        webContext = context;
        browserActivity = context;
        albumView = View.inflate(context, R.layout.item_browser_album, null);
        titleHolder.titleView = albumView.findViewById(R.id.album_title);
        prepareSettings();
        setWebViewClient(new AuthOwner(context) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                pageTitle = null;
                if (webContext instanceof BrowserActivity) {
                    ((BrowserActivity) webContext).updateProgress(0);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                recordHistory(url, pageTitle != null ? pageTitle : view.getTitle());
                if (webContext instanceof BrowserActivity) {
                    ((BrowserActivity) webContext).updateProgress(100);
                    ((BrowserActivity) webContext).refreshTabs();
                }
            }
        });
        setWebChromeClient(new BrowserChromeClient(this));
        if (context instanceof BrowserActivity) {
            BrowserActivity activity = (BrowserActivity) context;
            setDownloadListener(new BrowserDownloadListener(activity, 1));
            setOnTouchListener(new SwipeGestureHandler(activity, activity, 0));
            Holder tab = new Holder(activity, this);
            albumView.setOnClickListener(new TabClickListener(tab, 0));
            albumView.findViewById(R.id.album_close).setOnClickListener(new TabClickListener(tab, 1));
        }
    }

    /** A load in the tab shown shows the page area of the browser in place of a list page. */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (webContext instanceof BrowserActivity && ((BrowserActivity) webContext).webView == this) {
            ((BrowserActivity) webContext).showWebPage();
        }
    }

    /**
     * Stores a finished page in HISTORY (an address is kept once, with its latest visit). TIME is
     * the visit time with its low byte holding the desktop flag, as DispatchHolder.readBookmark
     * reads it back.
     */
    public void recordHistory(String url, String title) {
        if (dummy || url == null || url.isEmpty() || "about:blank".equals(url)) {
            return;
        }
        DispatchHolder database = new DispatchHolder(webContext);
        database.openDatabase(true);
        database.deleteUrl(url, "HISTORY");
        ContentValues values = new ContentValues();
        values.put("TITLE", title == null || title.isEmpty() ? url : title);
        values.put("URL", url.trim());
        values.put("TIME", (System.currentTimeMillis() & ~0xffL) + (desktopMode ? 16 : 0));
        ((SQLiteDatabase) database.secondary).insert("HISTORY", null, values);
        database.closeDatabase();
        if (webContext instanceof BrowserActivity) {
            ((BrowserActivity) webContext).loadHistory();
        }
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

    /** Keeps the page's icon, and stores it for the site in favicon.db unless the tab is incognito. */
    public void setFavicon(Bitmap favicon) {
        this.favicon = favicon;
        if (!dummy && getUrl() != null && webContext instanceof BrowserActivity) {
            new FaviconDatabase(webContext).saveFavicon((BrowserActivity) webContext, getUrl(), favicon);
        }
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
