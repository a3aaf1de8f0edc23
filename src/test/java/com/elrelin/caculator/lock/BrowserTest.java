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
import java.util.List;

import app.storage.DownloadRecord;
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

        // The browser starts the download service with the link, as the system delivers it.
        Host.waitFor(() -> shadowOf((android.app.Application) Host.app()).peekNextStartedService() != null);
        service.onStartCommand(shadowOf((android.app.Application) Host.app()).getNextStartedService(), 0, 1);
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
    public void downloadSettingsWifiOnlyAndTasksAtOnce() {
        MainActivity home = Host.vault();
        runService();
        DownloadActivity screen = downloads(home);
        screen.binding.settingsButton.performClick();
        DownloadSettingsActivity settings = Host.open(shadowOf(screen).getNextStartedActivity());

        // Wi-Fi only, on the phone's mobile network: the download is refused.
        settings.binding.switchView.performClick();
        addUrl(screen, base + "/wifi.txt");
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("wifi"));
        assertFalse(new File(FileUtils.getDownloadDir(), "wifi.txt").exists());
        settings.binding.switchView.performClick();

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
        Host.waitFor(() -> new File(FileUtils.getDownloadDir(), "two.txt").exists());
        assertEquals(2, slow.get());
    }

    private static List<RecycleFile> recycled() {
        try {
            return Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadAllRecycleFiles());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
