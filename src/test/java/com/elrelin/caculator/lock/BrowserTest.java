package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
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

import app.util.FileUtils;

/** The private browser and the downloads, on pages and files served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("file " + exchange.getRequestURI().getPath()).getBytes();
            int code = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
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

    private static View rowOf(DownloadActivity screen, int position) {
        RecyclerView list = screen.binding.rvDownloads;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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

        View row = rowOf(screen, 0);
        row.performClick();
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.img_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_goToPage));
        Intent page = shadowOf(screen).getNextStartedActivity();
        BrowserActivity browser = Host.open(page);
        assertEquals(base + "/pic.png", shadowOf(browser.webView).getLastLoadedUrl());

        rowOf(screen, 0).findViewById(R.id.img_more).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> recycled().size() == 1);
        assertEquals(file.getPath(), recycled().get(0).getNewPathUrl());
        assertTrue(screen.downloadList.isEmpty());

        addUrl(screen, base + "/missing.png");
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("404"));
        assertTrue(screen.downloads.isEmpty());
    }

    private static List<RecycleFile> recycled() {
        try {
            return Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadAllRecycleFiles());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
