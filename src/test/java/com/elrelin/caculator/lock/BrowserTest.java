package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.caculator.lock.ui.activity.download.DownloadSettingsActivity;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.calculator.lock.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.storage.DownloadRecord;
import com.elrelin.caculator.lock.model.UrlLink;
import engine.TaskRegistry;
import android.Manifest;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;
import org.robolectric.shadows.ShadowActivity;
import app.browser2.AlbumRegistry;
import app.browser2.JavaScriptDomainStore;
import app.storage.FaviconDatabase;
import app.util.FileUtils;

/** The private browser and the downloads, on pages and files served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private HttpServer server;
    private String base;
    /** Requests of /slow/... so far; each waits until release opens. */
    private final java.util.concurrent.atomic.AtomicInteger slow = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/slow")) {
                slow.incrementAndGet();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new java.io.IOException(e);
                }
            }
            byte[] body = ("file " + exchange.getRequestURI().getPath()).getBytes();
            int code = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        // The open tabs are a process-wide list; each test starts as a new process would.
        app.browser2.AlbumRegistry.albums.clear();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
    }

    /** The download service as the system runs it once started and bound. */
    private static DownloadService runService() {
        // What the welcome screen does for a new user once storage access is held.
        ((AppLockApplication) Host.app()).initAppData();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf((android.app.Application) Host.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Host.app(), DownloadService.class), service.onBind(null));
        return service;
    }

    private static DownloadActivity downloads(MainActivity home) {
        home.findViewById(R.id.tile_download).performClick();
        Host.idle(1);
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    private static void addUrl(DownloadActivity screen, String url) {
        screen.binding.addButton.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_first)).setText(url);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** The row once the list is laid out (a reload may still be on its way). */
    private static View rowOf(RecyclerView list, int position) {
        Host.waitFor(() -> {
            list.requestLayout();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static BrowserActivity browser(MainActivity home) {
        home.findViewById(R.id.tile_browser).performClick();
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    /** Types in the address bar and presses Go; then the page loads as a WebView reports it. */
    private static void go(BrowserActivity browser, String text, String loaded, String title) {
        browser.urlInput.setText(text);
        browser.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        NinjaWebView web = browser.webView;
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(loaded);
        shadowOf(web).getWebViewClient().onPageStarted(web, loaded, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
    }

    private static void menu(View anchor, int item) {
        anchor.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void browseBackForwardHistoryAndBookmarks() {
        BrowserActivity browser = browser(Host.vault());
        NinjaWebView web = browser.webView;
        go(browser, "calculator lock", BrowserActivity.SEARCH_URL + "calculator+lock", "Search");
        go(browser, "example.com", "https://example.com", "Example");
        go(browser, base + "/a", base + "/a", "Page A");
        go(browser, base + "/b", base + "/b", "Page B");

        browser.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        menu(browser.menuButton, R.id.browser_forward);
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        menu(browser.menuButton, R.id.browser_add_bookmark);

        browser.bottomNavigation.setSelectedItemId(R.id.page_3);
        DownloadRecord visit = (DownloadRecord) browser.pageAdapter.items.get(browser.pageAdapter.items.size() - 2);
        assertEquals("Page A", visit.url);
        assertEquals(4, browser.pageAdapter.getItemCount());
        browser.bottomNavigation.setSelectedItemId(R.id.page_2);
        Host.waitFor(() -> browser.pageAdapter.getItemCount() == 1);
        DownloadRecord bookmark = (DownloadRecord) browser.pageAdapter.items.get(0);
        assertEquals("Page B", bookmark.url);
        assertEquals(base + "/b", bookmark.path);

        rowOf(browser.binding.pageList, 0).performClick();
        assertEquals(base + "/b", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.contentView.getVisibility());
    }

    /** The page offers a file; the menu's positions: 0 save as, 1 share the link. */
    private static GridView offer(BrowserActivity browser, String url) {
        shadowOf(browser.webView).getDownloadListener().onDownloadStart(url, "", null, "application/pdf", 0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.menu_grid);
    }

    @Test
    public void saveAsFromAPageDownloadsIntoTheVault() throws Exception {
        MainActivity home = Host.vault();
        DownloadService service = runService();
        BrowserActivity browser = browser(home);
        String url = base + "/files/report.pdf";

        GridView grid = offer(browser, url);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent share = shadowOf(browser).getNextStartedActivity();
        assertEquals(url, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        grid = offer(browser, url);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog saveAs = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) saveAs.findViewById(R.id.edt_file_name)).setText("report-2.pdf");
        saveAs.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The browser starts the download service with the link, as the system delivers it
        // (analytics starts a service of its own at times).
        service.onStartCommand(AppLockTest.startedService(DownloadService.class), 0, 1);
        File file = new File(FileUtils.getDownloadDir(), "report-2.pdf");
        Host.waitFor(() -> "Download finished".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("file /files/report.pdf", new String(java.nio.file.Files.readAllBytes(file.toPath())));
        assertEquals(file.getPath(), Host.background(() ->
                AppDatabase.getInstance(Host.app()).getUrlDao().getListUrl().get(0).getPath()));
        assertFalse(shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void downloadsScreenAddsOpensGoesToPageAndDeletes() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        MainActivity home = Host.vault();
        runService();
        DownloadActivity screen = downloads(home);

        addUrl(screen, base + "/pic.png");
        File file = new File(FileUtils.getDownloadDir(), "pic.png");
        Host.waitFor(() -> screen.downloadList.size() == 1);
        assertEquals("file /pic.png", new String(java.nio.file.Files.readAllBytes(file.toPath())));
        assertFalse(shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        View row = rowOf(screen.binding.rvDownloads, 0);
        row.performClick();
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.img_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_goToPage));
        Intent page = shadowOf(screen).getNextStartedActivity();
        BrowserActivity browser = Host.open(page);
        assertEquals(base + "/pic.png", shadowOf(browser.webView).getLastLoadedUrl());

        rowOf(screen.binding.rvDownloads, 0).findViewById(R.id.img_more).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> recycled().size() == 1);
        assertEquals(file.getPath(), recycled().get(0).getNewPathUrl());
        assertTrue(screen.downloadList.isEmpty());

        addUrl(screen, "");
        Host.idle(1);
        assertTrue(screen.downloads.isEmpty());
        addUrl(screen, base + "/missing.png");
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("404"));
        assertTrue(screen.downloads.isEmpty());
    }

    @Test
    public void downloadSettingsWifiOnlyAndTasksAtOnce() throws InterruptedException {
        MainActivity home = Host.vault();
        runService();
        DownloadActivity screen = downloads(home);
        screen.binding.settingsButton.performClick();
        DownloadSettingsActivity settings = Host.open(shadowOf(screen).getNextStartedActivity());

        // Wi-Fi only, on the phone's mobile network: the download is refused.
        tap(settings.binding.switchView);
        addUrl(screen, base + "/wifi.txt");
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("wifi"));
        assertFalse(new File(FileUtils.getDownloadDir(), "wifi.txt").exists());
        // Turning it off again asks first (a touch within half a second of the last is ignored).
        Thread.sleep(600);
        tap(settings.binding.switchView);
        assertTrue(settings.binding.switchView.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        assertFalse(settings.binding.switchView.isChecked());

        // One download at a time: the second waits until the first is done.
        settings.binding.tvDownloadPath.performClick();
        Dialog tasks = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) tasks.findViewById(R.id.rd_task_1)).setChecked(true);
        tasks.findViewById(R.id.tv_ok).performClick();
        assertEquals("1", settings.binding.tvDownloadPath.getText().toString());
        addUrl(screen, base + "/slow/one.txt");
        addUrl(screen, base + "/slow/two.txt");
        Host.waitFor(() -> slow.get() == 1 && screen.downloads.size() == 2);
        Host.idle(1);
        assertEquals(1, slow.get());
        release.countDown();
        // Either link may go first; each is fetched once.
        Host.waitFor(() -> new File(FileUtils.getDownloadDir(), "one.txt").exists()
                && new File(FileUtils.getDownloadDir(), "two.txt").exists());
        assertEquals(2, slow.get());
        // The rows and the list's reloads follow the file; the test ends once both are listed.
        Host.waitFor(() -> screen.downloads.isEmpty() && screen.downloadList.size() == 2);
    }

    /** Batches of links that reach the service at the same moment are taken one at a time: each link is kept and launched once. */
    @Test
    public void linksQueuedTogetherAreEachFetchedOnce() throws InterruptedException {
        Host.vault();
        DownloadService service = runService();
        Thread[] batches = new Thread[2];
        // The first batch is held between its check of a task and its claim until the second
        // batch has come in too; the second waits before it adds its link to the service's list.
        synchronized (TaskRegistry.instance.items) {
            for (int i = 0; i < batches.length; i++) {
                ArrayList<UrlLink> links = new ArrayList<>(List.of(new UrlLink(base + "/slow/" + i + ".txt", i + ".txt")));
                batches[i] = new Thread(new app.work.TaskRunnable(13, service, links));
                batches[i].start();
                // The first batch has added its link and stopped at the registry; the second is stopped too.
                Thread batch = batches[i];
                BooleanSupplier held = () -> batch.getState() == Thread.State.BLOCKED && (batch != batches[0] || service.tasks.size() == 1);
                for (int wait = 0; wait < 3000 && !held.getAsBoolean(); wait++) {
                    Thread.sleep(5);
                }
                assertTrue("timed out", held.getAsBoolean());
            }
            assertEquals(1, service.tasks.size());
        }
        for (Thread batch : batches) {
            batch.join();
        }
        Host.waitFor(() -> slow.get() >= 2);
        release.countDown();
        Host.waitFor(() -> service.tasks.stream().allMatch(task -> task.state.status < 0));
        assertEquals(2, slow.get());
        assertTrue(new File(FileUtils.getDownloadDir(), "0.txt").exists() && new File(FileUtils.getDownloadDir(), "1.txt").exists());
    }

    /** A page's request for permissions, as WebView hands it to the browser. */
    private static final class Ask extends PermissionRequest {
        final String[] resources;
        String[] granted;
        boolean denied;

        Ask(String resource) {
            resources = new String[]{resource};
        }

        @Override
        public Uri getOrigin() {
            return Uri.parse("http://127.0.0.1/");
        }

        @Override
        public String[] getResources() {
            return resources;
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    /** Presses a button of the dialog shown last. */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.idle(0);
    }

    @Test
    public void siteSettingsAndPagePermissions() {
        BrowserActivity browser = browser(Host.vault());
        NinjaWebView web = browser.webView;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        go(browser, base + "/a", base + "/a", "Page A");
        Ask camera = new Ask(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(camera);
        assertTrue(camera.denied);

        // Site settings: the camera for the standard profile, then JavaScript for this site.
        menu(browser.menuButton, R.id.browser_site_settings);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) settings.findViewById(R.id.layout_setting_names)).getChildAt(10).performClick();
        settings.findViewById(R.id.chip_profile_standard).performClick();
        settings.findViewById(R.id.btn_site_javascript).performClick();
        assertTrue(JavaScriptDomainStore.isListed(base + "/b"));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(settings.isShowing());

        shadowOf((android.app.Application) Host.app()).grantPermissions(Manifest.permission.CAMERA);
        camera = new Ask(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(camera);
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, camera.granted[0]);

        Ask drm = new Ask(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
        chrome.onPermissionRequest(drm);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, drm.granted[0]);

        String[] location = new String[2];
        chrome.onGeolocationPermissionsShowPrompt(base, (origin, allow, retain) -> location[0] = origin + " " + allow);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(base + " false", location[0]);
    }

    @Test
    public void httpAuthAnswersWithUserAndPassword() {
        BrowserActivity browser = browser(Host.vault());
        String[] answer = new String[1];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answer[0] = username + ":" + password;
            }
        };
        shadowOf(browser.webView).getWebViewClient().onReceivedHttpAuthRequest(browser.webView, handler, "127.0.0.1", "vault");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_auth_username)).setText("ann");
        ((EditText) dialog.findViewById(R.id.edt_auth_password)).setText("secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("ann:secret", answer[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() throws Exception {
        BrowserActivity browser = browser(Host.vault());
        File file = new File(FileUtils.getDownloadDir(), "upload.txt");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "upload".getBytes());
        Uri[][] picked = new Uri[1][];
        shadowOf(browser.webView).getWebChromeClient().onShowFileChooser(browser.webView, value -> picked[0] = (Uri[]) value, null);
        ShadowActivity.IntentForResult chooser = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(browser).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Uri.fromFile(file), picked[0][0]);
    }

    @Test
    public void fullScreenVideoLeavesWhenItEnds() {
        BrowserActivity browser = browser(Host.vault());
        FrameLayout frame = new FrameLayout(browser);
        VideoView video = new VideoView(browser);
        video.setFocusable(true);
        frame.addView(video);
        video.requestFocus();
        shadowOf(browser.webView).getWebChromeClient().onShowCustomView(frame, () -> { });
        assertEquals(View.GONE, browser.contentView.getVisibility());
        assertTrue((browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, browser.contentView.getVisibility());
        assertEquals(null, browser.customView);
    }

    private static void tap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void swipe(View view, float dx, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200 + dx / 2, 300 + dy / 2, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200 + dx, 300 + dy, 0));
        Host.idle(1);
    }

    @Test
    public void swipesSlideTheToolbarAndTurnPages() {
        BrowserActivity browser = browser(Host.vault());
        assertTrue(browser.toolbarView.getHeight() > 0);
        swipe(browser.webView, 0, -300);
        assertEquals(browser.toolbarView.getHeight(), browser.toolbarView.getTranslationY(), 0.5f);
        swipe(browser.webView, 0, 300);
        assertEquals(0f, browser.toolbarView.getTranslationY(), 0.5f);

        browser.bottomNavigation.setSelectedItemId(R.id.page_3);
        swipe(browser.binding.pageList, -300, 0);
        assertEquals(R.id.page_2, browser.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void bookmarkOpensInABackgroundTabAndTheSwitcherShowsAndClosesTabs() {
        BrowserActivity browser = browser(Host.vault());
        NinjaWebView first = browser.webView;
        go(browser, base + "/a", base + "/a", "Page A");
        menu(browser.menuButton, R.id.browser_add_bookmark);
        browser.bottomNavigation.setSelectedItemId(R.id.page_2);
        Host.waitFor(() -> browser.pageAdapter.getItemCount() == 1);
        rowOf(browser.binding.pageList, 0).performLongClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.menu_grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(2, browser.albumContainer.getChildCount());
        NinjaWebView second = (NinjaWebView) AlbumRegistry.getAlbum(1);
        assertEquals(base + "/a", shadowOf(second).getLastLoadedUrl());
        assertEquals(first, browser.webView);

        browser.binding.tabButton.performClick();
        browser.albumContainer.getChildAt(1).performClick();
        assertEquals(second, browser.webView);
        assertEquals(View.GONE, browser.binding.tabSwitcher.getVisibility());
        browser.binding.tabButton.performClick();
        second.getAlbumView().findViewById(R.id.album_close).performClick();
        assertEquals(first, browser.webView);
        assertEquals(1, AlbumRegistry.albums.size());
        assertEquals(View.GONE, browser.binding.tabSwitcher.getVisibility());

        // Edit: the address goes into the bar, which takes the focus and the keyboard.
        rowOf(browser.binding.pageList, 0).performLongClick();
        grid = ShadowDialog.getLatestDialog().findViewById(R.id.menu_grid);
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        Host.idle(1);
        assertTrue(browser.urlInput.hasFocus());
        assertTrue(shadowOf((InputMethodManager) browser.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void faviconsOfSitesNoLongerKeptAreDropped() throws Exception {
        BrowserActivity browser = browser(Host.vault());
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        SQLiteDatabase db = new FaviconDatabase(browser).getWritableDatabase();
        android.content.ContentValues row = new android.content.ContentValues();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 0, png);
        row.put("domain", "gone.example");
        row.put("image", png.toByteArray());
        db.insert("Favicon", null, row);
        db.close();
        assertTrue(new FaviconDatabase(browser).getFavicon("http://gone.example/") != null);
        go(browser, base + "/a", base + "/a", "Page A");
        shadowOf(browser.webView).getWebChromeClient().onReceivedIcon(browser.webView, icon);
        Host.waitFor(() -> new FaviconDatabase(browser).getFavicon("http://gone.example/") == null);
        assertTrue(new FaviconDatabase(browser).getFavicon(base + "/b") != null);
    }

    private static List<RecycleFile> recycled() {
        try {
            return Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadAllRecycleFiles());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
