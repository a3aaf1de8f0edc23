package com.elrelin.caculator.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.service.AppLockService;
import com.elrelin.caculator.lock.service.UpdateService;
import com.elrelin.caculator.lock.ui.activity.AppsLinkActivity;
import com.elrelin.caculator.lock.ui.activity.ChooseAppsActivity;
import com.elrelin.caculator.lock.ui.activity.GuideActivity;
import com.elrelin.caculator.lock.ui.activity.LockMainActivity;
import com.elrelin.caculator.lock.ui.activity.LookMyPrivateActivity;
import com.elrelin.caculator.lock.ui.activity.NormalQAActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.SettingExActivity;
import com.elrelin.caculator.lock.ui.activity.TimeLockEditActivity;
import com.elrelin.caculator.lock.ui.activity.TimeLockMgrActivity;
import com.elrelin.caculator.lock.ui.activity.TipsLockActivity;
import com.elrelin.caculator.lock.ui.activity.UserHelpActivity;
import com.elrelin.caculator.lock.ui.activity.WifiLockEditActivity;
import com.elrelin.caculator.lock.ui.activity.WifiLockMgrActivity;
import com.elrelin.calculator.lock.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Callable;

import util.AppSettings;

/** The older version's app-lock screens and services, each on its own data. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    private static AppDatabase db() {
        return AppDatabase.getInstance(Host.app());
    }

    private static <T> T bg(Callable<T> work) {
        try {
            return Host.background(work);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Host.open(new Intent(Host.app(), screen));
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount();
    }

    @Test
    public void lookMyPrivateListsTheIntruderRecordsAndClearsThem() {
        Host.storage(true);
        bg(() -> {
            for (String app : new String[]{"com.example.mail", "com.example.bank"}) {
                LookMyPrivate record = new LookMyPrivate();
                record.setLookDate(1_700_000_000_000L);
                record.setResolver(app);
                db().getLookMyPrivateDao().insert(record);
            }
            return null;
        });
        LookMyPrivateActivity screen = open(LookMyPrivateActivity.class);
        assertEquals(2, rows(screen.listView));
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        screen.clearButton.performClick();
        assertEquals(0, bg(() -> db().getLookMyPrivateDao().loadAllLookMyPrivates()).size());
        assertEquals(0, rows(screen.listView));
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void timeLocksAreListedAddedEditedSwitchedAndDeleted() {
        Host.storage(true);
        bg(() -> db().getTimeManagerInfoDao().insert(new TimeManagerInfo(true, "night", true, "", 0L, 3_600_000L)));
        TimeLockMgrActivity list = open(TimeLockMgrActivity.class);
        ListView rows = list.findViewById(R.id.listview);
        assertEquals(1, rows(rows));

        list.findViewById(R.id.btn_add_timelock).performClick();
        TimeLockEditActivity add = Host.open(shadowOf(list).getNextStartedActivity());
        add.editName.setText("school");
        add.startPicker.setHour(8);
        add.endPicker.setHour(15);
        add.findViewById(R.id.btn_done).performClick();
        assertTrue(add.isFinishing());
        List<TimeManagerInfo> stored = bg(() -> db().getTimeManagerInfoDao().loadAllTimeManagerInfos());
        assertEquals(2, stored.size());
        assertEquals("school", stored.get(1).getTimeName());
        assertTrue(stored.get(1).getTimeIsOn());

        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(stored.get(0).getId(), edit.getLongExtra("lock_time_id", -1));
        TimeLockEditActivity editor = Host.open(edit);
        assertEquals("night", editor.editName.getText().toString());
        editor.editName.setText("late");
        editor.findViewById(R.id.btn_done).performClick();
        assertEquals("late", bg(() -> db().getTimeManagerInfoDao().loadTimeManagerInfoById(stored.get(0).getId())).getTimeName());

        // The switch flips the stored state; delete removes the row
        row.findViewById(R.id.iv_check).performClick();
        assertFalse(bg(() -> db().getTimeManagerInfoDao().loadTimeManagerInfoById(stored.get(0).getId())).getTimeIsOn());
        row.findViewById(R.id.btn_del).performClick();
        assertEquals(1, bg(() -> db().getTimeManagerInfoDao().loadAllTimeManagerInfos()).size());
    }

    @Test
    public void wifiLockIsSavedForTheChosenNetworkWithTheAppsPicked() {
        Host.storage(true);
        Host.installLauncherApp("com.example.chat");
        WifiManager wifi = (WifiManager) Host.app().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"HomeNet\"";
        wifi.addNetwork(home);
        ActivityController<WifiLockEditActivity> controller =
                Robolectric.buildActivity(WifiLockEditActivity.class).setup();
        WifiLockEditActivity edit = controller.get();
        TextView count = edit.findViewById(R.id.tv_app_num);

        // No app chosen yet: saving is refused
        edit.findViewById(R.id.btn_done).performClick();
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.btn_enter_app).performClick();
        Intent choose = shadowOf(edit).getNextStartedActivity();
        assertEquals(2, choose.getIntExtra("app_list_flag", 0));
        assertEquals("HomeNet", choose.getStringExtra("model_name"));
        ChooseAppsActivity chooser = Host.open(choose);
        chooser.listView.setItemChecked(0, true);
        chooser.findViewById(R.id.btn_done).performClick();
        controller.pause().resume();
        assertEquals(Host.app().getString(R.string.time_edit_apps, 1), count.getText().toString());

        ((TextView) edit.findViewById(R.id.et_lockname)).setText("home");
        edit.findViewById(R.id.btn_done).performClick();
        assertTrue(edit.isFinishing());
        List<WIFILockManager> locks = bg(() -> db().getWIFILockManagerDao().loadAllWIFILockManagers());
        assertEquals(1, locks.size());
        assertEquals("HomeNet", locks.get(0).getSsidName());
        assertEquals("com.example.chat", bg(() -> db().getWIFILockInfoDao()
                .loadWIFILockInfoBeyoundWifiManager(String.valueOf(locks.get(0).getId()))).get(0).getPackageName());

        // The network now has its lock: the editor has nothing left to offer and closes
        assertTrue(open(WifiLockEditActivity.class).isFinishing());
        WifiLockMgrActivity manager = open(WifiLockMgrActivity.class);
        assertEquals(1, rows(manager.listView));
    }

    @Test
    public void settingExTogglesItsSettingsAndPicksTheLeaveTime() {
        Host.storage(true);
        SettingExActivity settings = open(SettingExActivity.class);
        ListView list = settings.listView;
        assertEquals(5, rows(list));
        View photo = list.getAdapter().getView(0, null, list);
        photo.performClick();
        assertTrue(AppLockApplication.isIntruderCaptureEnabled());
        photo.performClick();
        assertFalse(AppLockApplication.isIntruderCaptureEnabled());
        list.getAdapter().getView(2, null, list).performClick();
        assertTrue(AppSettings.isTipLockEnabled());

        list.getAdapter().getView(4, null, list).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 4, 4);
        assertEquals("5", AppLockApplication.preferences.getString("allowdLeaveTime", ""));
    }

    @Test
    public void normalQaShowsItsQuestionsAndClosesOnBack() {
        Host.storage(true);
        NormalQAActivity qa = open(NormalQAActivity.class);
        ListView list = qa.findViewById(R.id.qalistview);
        assertEquals(Host.app().getResources().getStringArray(R.array.normal_qa).length, rows(list));
        qa.findViewById(R.id.btn_back).performClick();
        Host.idle(1);
        assertTrue(qa.isFinishing());
    }

    @Test
    public void userHelpGoesOnToChooseTheUserLockAppsOnce() {
        Host.storage(true);
        assertTrue(AppSettings.shouldShowUserHelp());
        UserHelpActivity help = open(UserHelpActivity.class);
        help.findViewById(R.id.btn_none).performClick();
        Intent choose = shadowOf(help).getNextStartedActivity();
        assertEquals(ChooseAppsActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(3, choose.getIntExtra("app_list_flag", 0));
        assertFalse(AppSettings.shouldShowUserHelp());
        assertTrue(help.isFinishing());
    }

    @Test
    public void guideCountsTheLocksAndOpensWhatItsTilesName() {
        Host.storage(true);
        bg(() -> {
            db().getCommLockInfoDao().insert(new CommLockInfo("com.example.mail", true, false));
            db().getCommLockInfoDao().insert(new CommLockInfo("com.example.maps", false, false));
            db().getTimeManagerInfoDao().insert(new TimeManagerInfo(true, "night", true, "", 0L, 1L));
            return null;
        });
        GuideActivity guide = open(GuideActivity.class);
        // The security question is set up first, once
        assertEquals(QuestionResetActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", guide.mGuideNumView.getText().toString());
        assertEquals(View.VISIBLE, guide.mTimeTipsView.getVisibility());
        assertEquals("1", guide.mTimeTipsView.getText().toString());
        assertEquals(View.INVISIBLE, guide.mWifiTipsView.getVisibility());

        guide.findViewById(R.id.btn_time_lock).performClick();
        assertEquals(TimeLockMgrActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.findViewById(R.id.btn_wifi_lock).performClick();
        assertEquals(WifiLockMgrActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The user lock shows its help first
        guide.findViewById(R.id.btn_user_lock).performClick();
        assertEquals(UserHelpActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockMainListsTheAppsLocksOneAndOpensTheIntruderRecords() {
        Host.storage(true);
        Host.installLauncherApp("com.example.chat");
        LockMainActivity main = open(LockMainActivity.class);
        ListView apps = main.findViewById(R.id.lv_lock_apps);
        assertEquals(1, rows(apps));
        apps.performItemClick(null, 0, 0);
        assertTrue(bg(() -> db().getCommLockInfoDao().loadCommLockByPackageName("com.example.chat")).getIsLocked());

        main.findViewById(R.id.tab_box).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.findViewById(R.id.btn_more).performClick();
        main.findViewById(R.id.lr_pop_log).performClick();
        assertEquals(LookMyPrivateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.slide_app).performClick();
        assertEquals(AppsLinkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appsLinkQueuesAFileThePageOffersAndStaysOnThePage() {
        Host.storage(true);
        AppsLinkActivity links = Host.open(new Intent(Host.app(), AppsLinkActivity.class).putExtra("key_url", "http://127.0.0.1:9/apps"));
        shadowOf(links.webView).getDownloadListener()
                .onDownloadStart("http://127.0.0.1:9/files/tool.apk", "", "", "application/vnd.android.package-archive", 10);
        assertEquals(1, shadowOf(links.downloadManager).getRequestCount());
        assertEquals("http://127.0.0.1:9/apps", shadowOf(links.webView).getLastLoadedUrl());
    }

    @Test
    public void appLockServiceAddsNewAppsOffersToLockThemAndDropsRemovedOnes() {
        Host.storage(true);
        AppSettings.setTipLockEnabled(true);
        Robolectric.buildService(AppLockService.class).create();
        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Host.waitFor(() -> bg(() -> db().getCommLockInfoDao().loadCommLockByPackageName("com.example.game")) != null);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent tips = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.game", tips.getStringExtra("packagename"));
        TipsLockActivity offer = Host.open(tips);
        offer.findViewById(R.id.btn_lock).performClick();
        assertTrue(bg(() -> db().getCommLockInfoDao().loadCommLockByPackageName("com.example.game")).getIsLocked());

        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        Host.waitFor(() -> bg(() -> db().getCommLockInfoDao().loadCommLockByPackageName("com.example.game")) == null);
    }

    /** FileProvider keeps each authority's roots in a static map: they must not outlive a test's folders. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void updateServiceDownloadsTheFileAndHandsItToTheInstaller() throws Exception {
        Host.storage(true);
        forgetFileProviderRoots();
        byte[] apk = new byte[5000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            Intent start = new Intent(Host.app(), UpdateService.class)
                    .putExtra("appUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
            Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            server.stop(0);
            forgetFileProviderRoots();
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.elrelin.calculator.lock.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/AppLock.apk"));
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(util.UpdateFiles.apkFile.toPath()));
    }
}
