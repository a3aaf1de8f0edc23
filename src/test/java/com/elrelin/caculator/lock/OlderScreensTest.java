package com.elrelin.caculator.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.GroupAudio;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.files.activity.AudioHideActivity;
import com.elrelin.caculator.lock.files.activity.AudioPreViewActivity;
import com.elrelin.caculator.lock.files.activity.BaseHideActivity;
import com.elrelin.caculator.lock.files.activity.FileHideActivity;
import com.elrelin.caculator.lock.files.activity.FilePreViewActivity;
import com.elrelin.caculator.lock.files.activity.PhotoPreViewActivity;
import com.elrelin.caculator.lock.files.activity.PicHideActivity;
import com.elrelin.caculator.lock.files.activity.PicPreViewActivity;
import com.elrelin.caculator.lock.files.activity.VideoHideActivity;
import com.elrelin.caculator.lock.files.activity.VideoPreViewActivity;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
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

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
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
        // An app installed meanwhile gets its lock row
        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Host.waitFor(() -> bg(() -> db().getCommLockInfoDao().loadCommLockByPackageName("com.example.game")) != null);
    }

    @Test
    public void lockMainListsTheAppsLocksOneAndOpensTheIntruderRecords() throws Exception {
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
        // The share hands its picture over through the app's file provider
        forgetFileProviderRoots();
        main.findViewById(R.id.slide_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        forgetFileProviderRoots();
    }

    @Test
    public void appsLinkOpensLinksInThePageQueuesAFileItOffersAndStaysOnThePage() {
        Host.storage(true);
        AppsLinkActivity links = Host.open(new Intent(Host.app(), AppsLinkActivity.class).putExtra("key_url", "http://127.0.0.1:9/apps"));
        assertTrue(shadowOf(links.webView).getWebViewClient().shouldOverrideUrlLoading(links.webView, "http://127.0.0.1:9/apps/more"));
        assertEquals("http://127.0.0.1:9/apps/more", shadowOf(links.webView).getLastLoadedUrl());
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
        // An update (removed, then added again, both replacing) keeps the lock
        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_REPLACING, true));
        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_REPLACING, true));
        Host.idle(1);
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

    // The older hide screens (files/activity): each opened as the host starts it

    /** The device's media store: audio (.mp3), photos (.png) and videos (.mp4) in shared storage's folders. */
    public static final class Media extends ContentProvider {
        /** The selection of each delete asked of the media store. */
        static final List<String> deleted = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String type = uri.getPath().contains("audio") ? ".mp3" : uri.getPath().contains("video") ? ".mp4" : ".png";
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "album", "artist", "_data", "_display_name", "mime_type", "duration", "_size"});
            for (File dir : Environment.getExternalStorageDirectory().listFiles(File::isDirectory)) {
                for (File f : dir.listFiles((d, n) -> n.endsWith(type))) {
                    cursor.addRow(new Object[]{f.getPath().hashCode(), f.getName(), "", "", f.getPath(), f.getName(), "media/" + type, 1000, f.length()});
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { deleted.add(s); return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File sdcard(String path) {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try {
            java.nio.file.Files.write(f.toPath(), new byte[64]);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** A file that is not there, in a folder that is. */
    private static File gone(String path) {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        return f;
    }

    private static <T extends Activity> T picker(Class<T> screen, int group) {
        Robolectric.setupContentProvider(Media.class, "media");
        return Host.open(new Intent(Host.app(), screen).putExtra("beyondGroupId", group));
    }

    /** Ticks everything the picker shows, hides it and waits for the picker to close. */
    private static void hideAll(Activity picker) {
        ((CheckBox) picker.findViewById(R.id.item_file_checkbox_all)).setChecked(true);
        picker.findViewById(R.id.preview_btn_hide).performClick();
        Host.waitFor(picker::isFinishing);
    }

    /** Taps the list's row of that name. */
    private static void tap(Activity screen, String name) {
        AdapterView<?> list = screen.findViewById(R.id.hide_view_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.item_older_name)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static <T extends BaseHideActivity> T hideScreen(Class<T> screen, int rows) {
        T open = open(screen);
        Host.waitFor(() -> open.hideAdapter.getCount() == rows);
        return open;
    }

    /** Presses the button and confirms its dialog. */
    private static void confirm(Activity screen, int button) {
        screen.findViewById(button).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
    }

    @Test
    public void audioPickerHidesTheTickedAudioInTheGroupItWasOpenedFor() {
        Host.storage(true);
        File song = sdcard("Music/song.mp3");
        hideAll(picker(AudioPreViewActivity.class, 3));
        List<HideAudio> hidden = bg(() -> db().getHideAudioDao().loadHideAudioByBeyondGroupId(3));
        assertEquals(song.getPath(), hidden.get(0).getOldPathUrl());
        assertFalse(song.exists());
        assertTrue(new File(hidden.get(0).getNewPathUrl()).exists());
    }

    @Test
    public void audioHideListOpensAGroupAndRecoversTheAudioPicked() {
        Host.storage(true);
        File song = gone("Music/song.mp3");
        File hidden = sdcard(".vault/song.lock");
        int rock = bg(() -> (int) db().getGroupAudioDao().insert(new GroupAudio(0, "Rock", 1L)));
        bg(() -> db().getHideAudioDao().insert(new HideAudio(rock, "song", "", "", song.getPath(), "song.mp3", "audio/mpeg", "1000", hidden.getPath(), 64, 1L)));
        AudioHideActivity list = hideScreen(AudioHideActivity.class, 1);
        tap(list, "Rock");
        Host.waitFor(() -> list.hideAdapter.getCurrentGroupId() == rock);
        tap(list, "song.mp3");
        confirm(list, R.id.pic_hide_img_recovery);
        Host.waitFor(() -> list.hideAdapter.getCount() == 0);
        assertTrue(song.exists());
        assertFalse(hidden.exists());
    }

    @Test
    public void filePickerOpensAFolderAndHidesTheFilePicked() {
        Host.storage(true);
        File pdf = sdcard("Docs/a.pdf");
        FilePreViewActivity picker = picker(FilePreViewActivity.class, -1);
        tap(picker, "Docs");
        tap(picker, "a.pdf");
        picker.findViewById(R.id.preview_btn_hide).performClick();
        Host.waitFor(picker::isFinishing);
        HideFile hidden = bg(() -> db().getHideFileDao().loadHideFileByBeyondGroupId(-1)).get(0);
        assertEquals(pdf.getPath(), hidden.getOldPathUrl());
        assertFalse(pdf.exists());
        assertTrue(new File(hidden.getNewPathUrl()).exists());

        // A file of the same name from another folder is kept beside the first
        sdcard("Work/a.pdf");
        gone("Empty/x");
        FilePreViewActivity again = picker(FilePreViewActivity.class, -1);
        // an empty folder lists nothing (not the folder above it)
        tap(again, "Empty");
        assertEquals(0, again.fileAdapter.getCount());
        again.handleBack();
        tap(again, "Work");
        tap(again, "a.pdf");
        again.findViewById(R.id.preview_btn_hide).performClick();
        Host.waitFor(again::isFinishing);
        List<HideFile> both = bg(() -> db().getHideFileDao().loadHideFileByBeyondGroupId(-1));
        assertEquals(2, both.size());
        assertTrue(new File(both.get(0).getNewPathUrl()).exists());
        assertTrue(new File(both.get(1).getNewPathUrl()).exists());
    }

    @Test
    public void fileHideListDeletesTheFilePickedForGood() {
        Host.storage(true);
        File hidden = sdcard(".vault/a.lock");
        bg(() -> db().getHideFileDao().insert(new HideFile(-1, "a.pdf", gone("Docs/a.pdf").getPath(), hidden.getPath(), 1L)));
        FileHideActivity list = hideScreen(FileHideActivity.class, 1);
        tap(list, "a.pdf");
        confirm(list, R.id.pic_hide_img_del);
        Host.waitFor(() -> list.hideAdapter.getCount() == 0);
        assertFalse(hidden.exists());
        assertFalse(gone("Docs/a.pdf").exists());
        assertEquals(0, bg(() -> db().getHideFileDao().loadAllHideFiles()).size());
    }

    @Test
    public void photoPickerHidesThePhotoTappedInTheGroupItWasOpenedFor() {
        Host.storage(true);
        File photo = sdcard("DCIM/a.png");
        PicPreViewActivity picker = picker(PicPreViewActivity.class, 5);
        tap(picker, "a.png");
        picker.findViewById(R.id.preview_btn_hide).performClick();
        Host.waitFor(picker::isFinishing);
        HideImage hidden = bg(() -> db().getHideImageDao().loadHideImageByBeyondGroupId(5)).get(0);
        assertEquals(photo.getPath(), hidden.getOldPathUrl());
        assertFalse(photo.exists());
    }

    @Test
    public void photoHideGridRecoversThePhotoPicked() {
        Host.storage(true);
        File photo = gone("DCIM/a.png");
        File hidden = sdcard(".vault/a.lock");
        bg(() -> db().getHideImageDao().insert(new HideImage(-1, "a", "a.png", "image/png", photo.getPath(), hidden.getPath(), 64, 1L)));
        PicHideActivity grid = hideScreen(PicHideActivity.class, 1);
        tap(grid, "a.png");
        confirm(grid, R.id.pic_hide_img_recovery);
        Host.waitFor(() -> grid.hideAdapter.getCount() == 0);
        assertTrue(photo.exists());
        assertFalse(hidden.exists());
    }

    @Test
    public void photoViewerDeletesThePhotoShownAndKeepsTheOthers() {
        Host.storage(true);
        ArrayList<HideImageExt> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            File hidden = sdcard(".vault/" + name + ".lock");
            long id = bg(() -> db().getHideImageDao().insert(new HideImage(-1, name, name, "image/png", "", hidden.getPath(), 64, 1L)));
            photos.add(new HideImageExt(id, -1, name, name, "image/png", "", hidden.getPath(), 64, 1L));
        }
        Robolectric.setupContentProvider(Media.class, "media");
        Media.deleted.clear();
        PhotoPreViewActivity viewer = Host.open(new Intent(Host.app(), PhotoPreViewActivity.class)
                .putParcelableArrayListExtra("list", photos).putExtra("id", 1));
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // A single tap on the photo hides the title
        long now = SystemClock.uptimeMillis();
        View page = viewer.viewPager.getChildAt(0);
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, viewer.titleView.getVisibility());
        confirm(viewer, R.id.pic_hide_img_del);
        assertEquals(1, viewer.adapter.getCount());
        assertFalse(gone(".vault/b.lock").exists());
        Host.waitFor(() -> bg(() -> db().getHideImageDao().loadAllHideImages()).size() == 1);
        assertEquals("a", bg(() -> db().getHideImageDao().loadAllHideImages()).get(0).getTitle());
        // the media store holds no row for the vault's file, so none of the device's photos goes
        assertEquals(List.of(), Media.deleted);
    }

    @Test
    public void videoPickerHidesTheTickedVideosInTheGroupItWasOpenedFor() {
        Host.storage(true);
        File video = sdcard("Movies/v.mp4");
        hideAll(picker(VideoPreViewActivity.class, 7));
        HideVideo hidden = bg(() -> db().getHideVideoDao().loadHideVideoByBeyondGroupId(7)).get(0);
        assertEquals(video.getPath(), hidden.getOldPathUrl());
        assertFalse(video.exists());
    }

    @Test
    public void videoHideGridDeletesTheVideoPickedInAGroupAndGoesBackUp() {
        Host.storage(true);
        File hidden = sdcard(".vault/v.lock");
        int clips = bg(() -> (int) db().getGroupVideoDao().insert(new GroupVideo(0, "Clips", 1L)));
        bg(() -> db().getHideVideoDao().insert(new HideVideo(clips, "v", "", "", "", "v.mp4", "video/mp4", 1000L, hidden.getPath(), 64, 1L)));
        VideoHideActivity grid = hideScreen(VideoHideActivity.class, 1);
        tap(grid, "Clips");
        Host.waitFor(() -> grid.hideAdapter.getCurrentGroupId() == clips);
        tap(grid, "v.mp4");
        confirm(grid, R.id.pic_hide_img_del);
        Host.waitFor(() -> grid.hideAdapter.getCount() == 0);
        assertFalse(hidden.exists());
        grid.findViewById(R.id.btn_back).performClick();
        Host.waitFor(() -> grid.hideAdapter.isRoot() && grid.hideAdapter.getCount() == 1);
    }
}
