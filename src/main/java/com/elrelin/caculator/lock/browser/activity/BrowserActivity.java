package com.elrelin.caculator.lock.browser.activity;

import android.animation.Animator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.MultiTypeAdapter;
import app.billing.listeners.MultiTypeCallback;
import app.bridge.CallbackTask;
import app.browser.DispatchHolder;
import app.browser.listeners.BackPressHandler;
import app.browser.listeners.DownloadReceiver;
import app.browser.listeners.MultiTaskHandler;
import app.browser.listeners.OrientationTracker;
import app.browser.listeners.PermissionDialogClickListener;
import app.browser.listeners.SiteSettingsChipClickListener;
import app.browser.listeners.SwipeGestureHandler;
import app.browser.listeners.TabSwitchGesture;
import app.browser.listeners.UrlActionClickListener;
import app.browser2.AlbumRegistry;
import app.browser2.AlbumViewSource;
import app.browser2.CookieDomainStore;
import app.browser2.JavaScriptDomainStore;
import app.browser2.RemoteDomainStore;
import app.download.DownloadInfo;
import app.storage.DownloadRecord;
import app.tasks.MultiTask;
import app.ui.UrlFocusListener;
import app.ui.binding.ActivityBrowserBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import tab.TabController;

/**
 * The vault's private browser: tabs (NinjaWebView), address bar with suggestions, bookmarks,
 * start sites and history pages, site permissions and page downloads. The listeners in
 * app.browser.* and browser.* drive it. Views are reached as fields, some under two names.
 * An address typed in the bar is loaded as it is (https:// added when it has no scheme); other
 * words are searched with SEARCH_URL.
 */
public class BrowserActivity extends BaseActivity {
    public static final int MENU_STATE = 0;
    public static final int STATE_CODE = 0;
    public static final int NO_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final String SEARCH_URL = "https://duckduckgo.com/?q=";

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
    /** The tab switcher's row of tabs (each tab's album view). */
    public LinearLayout albumContainer;
    public OrientationTracker orientationTracker;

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

    /** The rows of the list page shown (home, bookmarks or history). */
    public final MultiTypeAdapter pageAdapter = new MultiTypeAdapter(new MultiTypeCallback(0, this));
    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this, 0);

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
        albumContainer = binding.albumContainer;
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
        toolbarView.setOnTouchListener(new SwipeGestureHandler(this, this, 1));
        navigationButton.setOnTouchListener(new SwipeGestureHandler(this, this, 2));
        binding.tabButton.setOnClickListener(view -> binding.tabSwitcher.setVisibility(
                binding.tabSwitcher.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        orientationTracker = new OrientationTracker(this, this);
        orientationTracker.enable();
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));
        urlInput.setOnFocusChangeListener(new UrlFocusListener(this, binding.tabButton, 2));
        urlInput.setOnEditorActionListener((view, actionId, event) -> {
            openUrl("", urlInput.getText().toString(), "", true, false);
            urlInput.clearFocus();
            return true;
        });
        menuButton.setOnClickListener(this::showMenu);
        navigationButton.setOnClickListener(view -> bottomNavigation.setSelectedItemId(R.id.page_1));
        pageAdapter.items = new ArrayList();
        binding.pageList.setLayoutManager(new LinearLayoutManager(this));
        binding.pageList.setAdapter(pageAdapter);
        MultiTaskHandler pages = new MultiTaskHandler(0, this, binding.pageList);
        bottomNavigation.setOnItemReselectedListener(pages);
        bottomNavigation.setOnItemSelectedListener(item -> {
            pages.onNavigationItemReselected(item);
            // A swipe on the list goes to the page beside it.
            int tabIndex = item.getItemId() == R.id.page_2 ? 0 : item.getItemId() == R.id.page_3 ? 1 : 2;
            binding.pageList.setOnTouchListener(new TabSwitchGesture(this, bottomNavigation, tabIndex));
            return true;
        });
        loadHistory();
        IntentFilter filter = new IntentFilter("key_error");
        filter.addAction("key_action_download_completed");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
        String url = getIntent().getStringExtra("key_url_goto_page");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        orientationTracker.disable();
        // The open tabs are this screen's views: they close with it.
        for (Object tab : AlbumRegistry.albums.toArray()) {
            if (((NinjaWebView) tab).webContext == this) {
                AlbumRegistry.removeAlbum((AlbumViewSource) tab);
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    /** What the address bar holds as an address to load: an address, or words to search. */
    public static String toUrl(String text) {
        String query = text.trim();
        if (URLUtil.isNetworkUrl(query) || URLUtil.isAboutUrl(query) || URLUtil.isDataUrl(query)) {
            return query;
        }
        if (!query.contains(" ") && Patterns.WEB_URL.matcher(query).matches()) {
            return "https://" + query;
        }
        return SEARCH_URL + URLEncoder.encode(query, StandardCharsets.UTF_8);
    }

    /** The toolbar menu: forward, the page into the bookmarks, the site settings. */
    public void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.browser_menu);
        menu.getMenu().findItem(R.id.browser_forward).setEnabled(webView.canGoForward());
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.browser_forward) {
                webView.goForward();
            } else if (item.getItemId() == R.id.browser_site_settings) {
                showSiteSettings();
            } else {
                addBookmark();
            }
            return true;
        });
        menu.show();
    }

    /** Stores the page shown in BOOKAMRK (title in url and address in path, as the rows read). */
    public void addBookmark() {
        String url = webView.getUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        DownloadRecord record = new DownloadRecord();
        record.url = webView.pageTitle != null ? webView.pageTitle : webView.getTitle();
        if (record.url == null || record.url.isEmpty()) {
            record.url = url;
        }
        record.path = url;
        record.pathAsDirectory = webView.desktopMode;
        record.resumable = webView.dummy;
        DispatchHolder database = new DispatchHolder(this);
        database.openDatabase(true);
        if (!database.hasUrl(url, "BOOKAMRK")) {
            database.insertBookmark(record);
        }
        database.closeDatabase();
        Toast.makeText(this, R.string.browser_bookmark_added, Toast.LENGTH_SHORT).show();
    }

    /**
     * The site settings: the page's domain in or out of the JavaScript, cookie and remote lists
     * (PermissionDialogClickListener), and below, one setting of the four profiles on the chips,
     * picked by name (SiteSettingsChipClickListener, in the order of its modes).
     */
    public void showSiteSettings() {
        View view = View.inflate(this, R.layout.dialog_site_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.browser_site_settings).setView(view).create();
        String url = webView.getUrl();
        int[] lists = {R.id.btn_site_javascript, R.id.btn_site_cookies, R.id.btn_site_remote};
        for (int mode = 0; mode < lists.length; mode++) {
            View button = view.findViewById(lists[mode]);
            button.setEnabled(url != null);
            button.setOnClickListener(new PermissionDialogClickListener(this, url, dialog, mode));
        }
        TextView title = view.findViewById(R.id.tv_setting_title);
        Chip first = view.findViewById(R.id.chip_profile_standard);
        Chip second = view.findViewById(R.id.chip_profile_protected);
        Chip third = view.findViewById(R.id.chip_profile_trusted);
        Chip fourth = view.findViewById(R.id.chip_profile_changed);
        LinearLayout names = view.findViewById(R.id.layout_setting_names);
        String[] labels = getResources().getStringArray(R.array.browser_site_setting_names);
        for (int mode = 0; mode < labels.length; mode++) {
            Button button = new Button(this, null, android.R.attr.buttonBarButtonStyle);
            button.setText(labels[mode]);
            button.setOnClickListener(new SiteSettingsChipClickListener(this, title, first, second, third, fourth, mode));
            names.addView(button);
        }
        names.getChildAt(0).performClick();
        dialog.show();
    }

    /** Reads HISTORY again into historyItems, the rows the history page shows. */
    public void loadHistory() {
        DispatchHolder database = new DispatchHolder(this);
        database.openDatabase(false);
        List items = database.getHistory();
        database.closeDatabase();
        historyItems.clear();
        historyItems.addAll(items);
    }

    /** The page area comes back in place of a list page. */
    public void showWebPage() {
        binding.pageList.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * The save-as dialog for a link the page offers as a file: its name can be changed; OK starts
     * the download through UrlActionClickListener.
     */
    public void saveAs(String url) {
        DownloadInfo download = new DownloadInfo(URLUtil.guessFileName(url, null, null));
        EditText name = new EditText(this);
        name.setId(R.id.edt_file_name);
        name.setText(download.fileName);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                download.fileName = text.toString().trim();
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.menu_save_as)
                .setView(name)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new UrlActionClickListener(new CallbackTask(25, this, download, url), name, this, dialog, 2));
    }


    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Adds a tab to the open tabs and the tab switcher, when it is new. */
    public void addAlbum(NinjaWebView tab) {
        if (!AlbumRegistry.albums.contains(tab)) {
            tab.predecessor = webView;
            AlbumRegistry.albums.add(tab);
            albumContainer.addView(tab.getAlbumView());
        }
    }

    /** Shows a tab, adding it to the open tabs when it is new; only the tab shown reports its progress. */
    public void showAlbum(NinjaWebView tab) {
        addAlbum(tab);
        if (webView != null) {
            webView.isCustomView = false;
        }
        tab.isCustomView = true;
        binding.contentView.removeAllViews();
        binding.contentView.addView(tab);
        webView = tab;
        currentTab = tab;
    }

    /**
     * Closes a tab (MultiTask 5: the one before it, or the one that takes its place, is shown).
     * The last tab gives way to a new empty one.
     */
    public void removeAlbum(NinjaWebView tab) {
        if (AlbumRegistry.albums.size() > 1) {
            new MultiTask(5, this, tab).run();
            return;
        }
        albumContainer.removeView(tab.getAlbumView());
        AlbumRegistry.removeAlbum(tab);
        webView = null;
        showAlbum(new NinjaWebView(this));
    }

    public void closeSwitcher() {
        binding.tabSwitcher.setVisibility(View.GONE);
        refreshTabs();
    }

    public void refreshTabs() {
        updateToolbarState();
    }

    /** Loads an address (or searches words) in the tab shown, or in a new tab behind it. */
    public void openUrl(String title, String url, String profile, boolean foreground, boolean incognito) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        NinjaWebView tab = webView;
        if (!foreground) {
            tab = new NinjaWebView(this);
            addAlbum(tab);
        }
        if (incognito) {
            tab.enableIncognito();
        }
        tab.loadUrl(toUrl(url));
    }

    /** The files a page's file chooser gets: the picked one, or the camera's picture. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        Uri[] files = null;
        if (resultCode == RESULT_OK) {
            files = new Uri[]{data != null && data.getData() != null ? data.getData() : cameraImageUri};
        }
        filePathCallback.onReceiveValue(files);
        filePathCallback = null;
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

    /** The history page: its rows in the list in place of the page area. */
    public void showHistory(List items) {
        albumTitle = getString(R.string.album_title_history);
        showPageList(items);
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
    public final ArrayList pageItems = new ArrayList();

    /** The list is refilled by MultiTask 4, which points the adapter at pageItems. */
    public void showPageItems(List items) {
        new MultiTask(4, this, items).run();
        albumTitle = pageTitle;
        contentView.setVisibility(View.GONE);
        binding.pageList.setVisibility(View.VISIBLE);
    }

    private void showPageList(List items) {
        pageAdapter.items = new ArrayList(items);
        pageAdapter.notifyDataSetChanged();
        contentView.setVisibility(View.GONE);
        binding.pageList.setVisibility(View.VISIBLE);
    }
}
