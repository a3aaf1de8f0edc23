package com.elrelin.caculator.lock.browser.activity;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.preference.PreferenceManager;

import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.browser2.AlbumRegistry;
import app.browser2.CookieDomainStore;
import app.browser2.JavaScriptDomainStore;
import app.browser2.RemoteDomainStore;
import app.ui.binding.ActivityBrowserBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import tab.TabController;

/**
 * The vault's private browser: tabs (NinjaWebView), address bar with suggestions, bookmarks,
 * start sites and history pages, site permissions and page downloads. The listeners in
 * app.browser.* and browser.* drive it. Views are reached as fields, some under two names.
 */
public class BrowserActivity extends BaseActivity {
    public static final int MENU_STATE = 0;
    public static final int STATE_CODE = 0;
    public static final int NO_FLAGS = 0;
    public static final int REQUEST_CODE = 0;

    public ActivityBrowserBinding binding;

    public SharedPreferences preferences;

    /** The tab shown, also read as the current tab controller. */
    public NinjaWebView webView;
    public TabController currentTab;

    public View toolbarView;
    public Animator toolbarAnimator;
    public View contentView;
    public Object mainContent;
    public ImageView pageIcon;
    public ProgressBar progressBar;
    public BottomNavigationView bottomNavigation;
    public LinearLayout toolbarActions;
    public ListView suggestionList;

    /** The address bar, its suggestion panel and home button, each under two names. */
    public EditText urlInput;
    public EditText urlField;
    public View suggestionPanel;
    public View suggestionContainer;
    public ImageButton navigationButton;
    public ImageButton homeButton;
    public ImageButton menuButton;

    /** The address bar's key listener, kept to make it editable again after a blur. */
    public KeyListener urlKeyListener;

    public final AtomicInteger currentPage = new AtomicInteger(R.id.page_1);
    public String pageTitle = "";
    public String albumTitle = "";
    public final List historyItems = new ArrayList();
    public boolean bookmarkEditMode;
    public boolean filterChanged;
    public int filterMode;
    public boolean orientationChanged;
    public boolean needsReload;

    public JavaScriptDomainStore javaScriptStore;
    public CookieDomainStore cookieStore;
    public RemoteDomainStore remoteStore;

    /** A page's full-screen view (e.g. a video) and what it shows. */
    public View customView;
    public FrameLayout customViewContainer;
    public VideoView customVideoView;

    /** A page's file chooser and the camera outputs offered to it. */
    public ValueCallback filePathCallback;
    public Uri cameraImageUri;
    public Uri cameraVideoUri;

    public final CompositeDisposable compositeDisposable = getDisposables();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        toolbarView = binding.toolbarView;
        contentView = binding.contentView;
        mainContent = binding.contentView;
        pageIcon = binding.pageIcon;
        progressBar = binding.progressBar;
        bottomNavigation = binding.bottomNavigation;
        toolbarActions = binding.toolbarActions;
        suggestionList = binding.suggestionList;
        urlInput = binding.urlInput;
        urlField = urlInput;
        urlKeyListener = urlInput.getKeyListener();
        suggestionPanel = binding.suggestionPanel;
        suggestionContainer = suggestionPanel;
        navigationButton = binding.navigationButton;
        homeButton = navigationButton;
        menuButton = binding.menuButton;
        javaScriptStore = new JavaScriptDomainStore(this);
        cookieStore = new CookieDomainStore(this);
        remoteStore = new RemoteDomainStore(this);
        showAlbum(new NinjaWebView(this));
        String url = getIntent().getStringExtra("key_url_goto_page");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Shows a tab, adding it to the open tabs when it is new. */
    public void showAlbum(NinjaWebView tab) {
        if (!AlbumRegistry.albums.contains(tab)) {
            tab.predecessor = webView;
            AlbumRegistry.albums.add(tab);
        }
        binding.contentView.removeAllViews();
        binding.contentView.addView(tab);
        webView = tab;
        currentTab = tab;
    }

    /** Closes a tab; the one before it (or the first left) is shown. */
    public void removeAlbum(NinjaWebView tab) {
        NinjaWebView next = tab.getPredecessor();
        AlbumRegistry.removeAlbum(tab);
        if (tab == webView) {
            if (next == null || !AlbumRegistry.albums.contains(next)) {
                next = AlbumRegistry.albums.isEmpty() ? new NinjaWebView(this) : (NinjaWebView) AlbumRegistry.albums.getFirst();
            }
            showAlbum(next);
        }
    }

    public void closeSwitcher() {
        refreshTabs();
    }

    public void refreshTabs() {
        updateToolbarState();
    }

    /** Loads an address in the tab shown. */
    public void openUrl(String title, String url, String profile, boolean foreground, boolean incognito) {
        if (incognito) {
            webView.enableIncognito();
        }
        webView.loadUrl(url);
    }

    public void handleBackPressed() {
        if (customView != null) {
            exitFullscreen();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void performGestureAction(String preferenceKey) {
        String action = preferences.getString(preferenceKey, "");
        if ("back".equals(action)) {
            handleBackPressed();
        } else if ("reload".equals(action)) {
            webView.reload();
        }
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    public void showHistory(List items) {
        bottomNavigation.setSelectedItemId(R.id.page_3);
    }

    public void showFilter() {
        filterChanged = true;
        bottomNavigation.setSelectedItemId(R.id.page_2);
    }

    public void updateToolbarState() {
        String url = webView.getUrl();
        urlInput.setText(url == null ? "" : url);
        suggestionPanel.setVisibility(View.GONE);
        suggestionList.setVisibility(View.GONE);
        toolbarActions.setVisibility(View.VISIBLE);
        navigationButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
    }

    public void onUrlBarFocusLost() {
        updateToolbarState();
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Leaves a page's full-screen view. */
    public void exitFullscreen() {
        if (customViewContainer != null) {
            ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
        }
        customView = null;
        customViewContainer = null;
        customVideoView = null;
        ((View) mainContent).setVisibility(View.VISIBLE);
        setFullscreen(false);
    }

    public static void onDownloadCompleted(BrowserActivity activity) {
        Toast.makeText(activity, R.string.download_finished, Toast.LENGTH_SHORT).show();
    }

    public static void onLoadComplete(BrowserActivity activity) {
        activity.refreshTabs();
    }

    /** Rows of the start-site or bookmark page, as BrowserPageLoader read them from browser.db. */
    public final List pageItems = new ArrayList();

    public void showPageItems(List items) {
        pageItems.clear();
        pageItems.addAll(items);
    }
}
