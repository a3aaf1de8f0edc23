package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.task.Task;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.GestureCheckActivity;
import com.elrelin.caculator.lock.ui.activity.GestureCreateActivity;
import com.elrelin.caculator.lock.ui.activity.NumberCheckActivity;
import com.elrelin.caculator.lock.ui.activity.NumberUnlockActivity;
import com.elrelin.caculator.lock.ui.activity.SettingExActivity;
import com.elrelin.caculator.lock.service.AlarmReceiver;
import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.NumberCreateActivity;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;
import com.elrelin.calculator.lock.R;

import org.junit.Before;
import org.junit.Test;

import task.MonitorTask;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The app lock: the PIN or pattern, the list of locked apps, the monitor and its lock screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInCamera.Photo.class)
public class AppLockTest {

    /** Draws a pattern through the given cells (0-8, row by row) with one finger. */
    static void draw(LockPatternView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * w;
            float y = (cells[i] / 3 + 0.5f) * h;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void appLockTileMakesThePatternFirst() {
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_app_lock).performClick();
        GestureCreateActivity create = Host.open(shadowOf(home).getNextStartedActivity());
        draw(create.binding.lockPatternView, 0, 3, 6, 7, 8);
        draw(create.binding.lockPatternView, 0, 3, 6, 7, 8);
        assertTrue(PatternHelper.enabled.get());
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(ApplicationLockActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An installed app with a launcher icon, and its row in the lock list. */
    static CommLockInfoDao installApp(String packageName) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        Host.installLauncherApp(packageName);
        Task task = new Task(Host.app(), 9);
        task.initDao();
        CommLockInfoDao dao = (CommLockInfoDao) task.first;
        Host.background(() -> dao.insert(new CommLockInfo(packageName, false, false)));
        return dao;
    }

    static boolean locked(CommLockInfoDao dao, String packageName) {
        try {
            return Host.background(() -> dao.loadCommLockByPackageName(packageName).getIsLocked());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void usageAccess(boolean granted) {
        AppOpsManager appOps = (AppOpsManager) Host.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), Host.app().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void lockListAsksForThePermissionsAndLocksAnApp() throws Exception {
        Host.vault();
        CommLockInfoDao dao = installApp("com.example.chat");
        usageAccess(false);
        Intent usageSettings = new Intent("android.settings.USAGE_ACCESS_SETTINGS",
                Uri.fromParts("package", Host.app().getPackageName(), null));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new android.content.pm.ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "UsageAccess";
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(usageSettings, settings);

        ApplicationLockActivity list = Host.open(new Intent(Host.app(), ApplicationLockActivity.class));
        Host.waitFor(() -> list.lockItems.size() == 2);
        // No overlay permission yet: the prompt leads to its settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_permit).performClick();
        Intent overlay = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(list).receiveResult(overlay, Activity.RESULT_OK, null);
        // Then usage access.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_permit).performClick();
        Intent access = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", access.getAction());
        usageAccess(true);
        shadowOf(list).receiveResult(access, Activity.RESULT_OK, null);

        list.binding.appRecyclerView.measure(0, 0);
        list.binding.appRecyclerView.layout(0, 0, 480, 800);
        View row = list.binding.appRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        Host.waitFor(() -> locked(dao, "com.example.chat"));
        // The row shows the lock at once, the Locked tab lists it, and the next tap unlocks it.
        assertTrue(row.findViewById(R.id.img_lock).isSelected());
        list.binding.tabLocked.performClick();
        assertEquals(2, list.appLockAdapter.getItemCount());
        row.performClick();
        Host.waitFor(() -> !locked(dao, "com.example.chat"));
        assertFalse(row.findViewById(R.id.img_lock).isSelected());
    }

    /** Types a PIN on a PIN screen. */
    static void pin(Activity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            screen.findViewById(screen.getResources().getIdentifier("txt_number" + digit, "id", screen.getPackageName())).performClick();
        }
    }

    /** Brings an app to the front, as the usage events tell it. */
    static void toFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) Host.app().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** The service the app started last, of the given class, once it is started. */
    static Intent startedService(Class<? extends Service> type) {
        Intent[] found = new Intent[1];
        Host.waitFor(() -> {
            Intent next;
            while ((next = shadowOf((android.app.Application) Host.app()).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The monitor's state of an earlier test is dropped (Host resets the rest of the process). */
    @Before
    public void setUp() {
        newPhone();
    }

    static void newPhone() {
        Host.storage(true);
        LockService.lockArmed = false;
    }

    /** PIN mode with the PIN 2580, an app locked, both permissions granted and the monitor running. */
    static LockService monitorWithPin(String locked) throws Exception {
        Host.vault();
        NumberCreateActivity create = Host.open(new Intent(Host.app(), NumberCreateActivity.class));
        pin(create, "25802580");
        return monitor(locked);
    }

    /** An app locked, both permissions granted and the monitor running. */
    static LockService monitor(String locked) throws Exception {
        CommLockInfoDao dao = installApp(locked);
        Host.background(() -> {
            CommLockInfo row = dao.loadCommLockByPackageName(locked);
            row.setIsLocked(true);
            dao.update(row);
            return null;
        });
        ShadowSettings.setCanDrawOverlays(true);
        usageAccess(true);
        org.robolectric.android.controller.ServiceController<LockService> service = Robolectric.buildService(LockService.class);
        // The system hands this service to the lock worker's binding
        shadowOf((Application) Host.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Host.app(), LockService.class), service.get().onBind(null));
        Host.open(new Intent(Host.app(), ApplicationLockActivity.class));
        startedService(LockService.class);
        service.create();
        Host.waitFor(() -> LockService.lockArmed);
        return service.get();
    }

    @Test
    public void lockedAppAsksForThePin() throws Exception {
        LockService monitor = monitorWithPin("com.example.chat");
        toFront("com.example.chat");
        NumberUnlockService overlay = Robolectric.buildService(NumberUnlockService.class,
                startedService(NumberUnlockService.class)).create().startCommand(0, 1).get();
        assertTrue(overlay.views.tvMessage.getText().toString().contains("com.example.chat"));
        for (int key : new int[]{2, 5, 8, 0}) overlay.numberViews.get(key).performClick();
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        Host.waitFor(() -> shadowOf(monitor).getLastForegroundNotificationId() == MonitorTask.NOTIFICATION_ID);
        monitor.onDestroy();
    }

    /** The overlay for a locked app that has come to the front. */
    static NumberUnlockService pinOverlay(String locked) {
        toFront(locked);
        return Robolectric.buildService(NumberUnlockService.class, startedService(NumberUnlockService.class))
                .create().startCommand(0, 1).get();
    }

    static void wrongPin(NumberUnlockService overlay) {
        for (int key : new int[]{1, 1, 1, 1}) overlay.numberViews.get(key).performClick();
        Host.idle(3);
    }

    @Test
    public void threeWrongPinsRecordTheIntruder() throws Exception {
        LockService monitor = monitorWithPin("com.example.chat");
        NumberUnlockService overlay = pinOverlay("com.example.chat");
        wrongPin(overlay);
        wrongPin(overlay);
        assertTrue(Host.background(() -> AppDatabase.getInstance(Host.app()).getLookMyPrivateDao().loadAllLookMyPrivates()).isEmpty());
        wrongPin(overlay);
        java.util.List<LookMyPrivate> looks = Host.background(() -> AppDatabase.getInstance(Host.app()).getLookMyPrivateDao().loadAllLookMyPrivates());
        assertEquals(1, looks.size());
        assertEquals("com.example.chat", looks.get(0).getResolver());
        monitor.onDestroy();
    }

    @Test
    public void installedAppJoinsTheListAndTheAlarmRestartsTheMonitor() throws Exception {
        LockService monitor = monitorWithPin("com.example.chat");
        CommLockInfoDao dao = AppDatabase.getInstance(Host.app()).getCommLockInfoDao();
        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        Host.waitFor(() -> {
            try {
                return Host.background(() -> dao.loadCommLockByPackageName("com.example.maps")) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")));
        Host.waitFor(() -> {
            try {
                return Host.background(() -> dao.loadCommLockByPackageName("com.example.maps")) == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        monitor.onDestroy();
        new AlarmReceiver().onReceive(Host.app(), new Intent());
        startedService(LockService.class);
    }

    @Test
    public void patternOverlayTakesTheRightPatternOnly() throws Exception {
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_app_lock).performClick();
        GestureCreateActivity create = Host.open(shadowOf(home).getNextStartedActivity());
        draw(create.binding.lockPatternView, 0, 1, 2, 5);
        draw(create.binding.lockPatternView, 0, 1, 2, 5);
        LockService monitor = monitor("com.example.chat");
        toFront("com.example.chat");
        GestureUnlockService overlay = Robolectric.buildService(GestureUnlockService.class,
                startedService(GestureUnlockService.class)).create().startCommand(0, 1).get();
        LockPatternView pattern = (LockPatternView) overlay.binding.d;
        pattern.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pattern.layout(0, 0, 300, 300);
        for (int i = 0; i < 3; i++) {
            draw(pattern, 0, 3, 6, 7);
            Host.idle(2);
        }
        assertEquals(3, overlay.wrongCount);
        assertFalse(shadowOf(overlay).isStoppedBySelf());
        // The third wrong pattern is recorded; the warning sound stays off, as its setting is
        assertEquals("com.example.chat", intruders().get(0).getResolver());
        assertFalse(shadowOf((SoundPool) overlay.soundHolder.soundPool).wasResourcePlayed(R.raw.warring01));
        draw(pattern, 0, 1, 2, 5);
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        monitor.onDestroy();
    }

    @Test
    public void fifthWrongPinLocksTheKeypadForAMinute() throws Exception {
        LockService monitor = monitorWithPin("com.example.chat");
        NumberUnlockService overlay = pinOverlay("com.example.chat");
        for (int i = 0; i < 5; i++) wrongPin(overlay);
        assertEquals("Too many attempts. Try again in 1 minutes.", ShadowToast.getTextOfLatestToast());
        for (int key : new int[]{2, 5, 8, 0}) overlay.numberViews.get(key).performClick();
        assertFalse(shadowOf(overlay).isStoppedBySelf());
        Host.idle(60);
        for (int key : new int[]{2, 5, 8, 0}) overlay.numberViews.get(key).performClick();
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        monitor.onDestroy();
    }

    static java.util.List<LookMyPrivate> intruders() {
        try {
            return Host.background(() -> AppDatabase.getInstance(Host.app()).getLookMyPrivateDao().loadAllLookMyPrivates());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void thirdWrongPinTakesTheIntrudersPhotoAndSoundsTheWarning() throws Exception {
        Host.vault();
        pin(Host.open(new Intent(Host.app(), NumberCreateActivity.class)), "25802580");
        // The advanced settings: intruder photo and warning sound on
        SettingExActivity settings = Host.open(new Intent(Host.app(), SettingExActivity.class));
        settings.listView.getAdapter().getView(0, null, settings.listView).performClick();
        settings.listView.getAdapter().getView(1, null, settings.listView).performClick();
        shadowOf((Application) Host.app()).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(Host.app());
        NumberCheckActivity check = Host.open(new Intent(Host.app(), NumberCheckActivity.class));
        StandInCamera.showSurface(check.binding.surfaceView);
        for (int i = 0; i < 3; i++) {
            pin(check, "1111");
            Host.idle(3);
        }
        Host.waitFor(() -> intruders().size() == 1 && intruders().get(0).getPicPath() != null);
        assertTrue(new java.io.File(intruders().get(0).getPicPath()).length() > 0);
        assertTrue(shadowOf((SoundPool) check.intruderAlarm.primary).wasResourcePlayed(R.raw.warring01));
    }

    @Test
    public void patternCheckGuardsTheChangeOfPattern() {
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_app_lock).performClick();
        GestureCreateActivity create = Host.open(shadowOf(home).getNextStartedActivity());
        draw(create.binding.lockPatternView, 0, 1, 2, 5);
        draw(create.binding.lockPatternView, 0, 1, 2, 5);
        GestureCheckActivity check = Host.open(new Intent(Host.app(), GestureCheckActivity.class).putExtra("change_flag", true));
        draw(check.binding.lockPatternView, 0, 3, 6, 7);
        assertEquals(1, check.errorCount);
        Host.idle(2);
        draw(check.binding.lockPatternView, 0, 1, 2, 5);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(GestureCreateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("change_flag", false));
        assertTrue(check.isFinishing());
    }

    @Test
    public void pinLockScreenLocksOutAfterFiveWrongPinsThenLetsTheAppThrough() throws Exception {
        Host.vault();
        pin(Host.open(new Intent(Host.app(), NumberCreateActivity.class)), "25802580");
        NumberUnlockActivity lock = Host.open(new Intent(Host.app(), NumberUnlockActivity.class)
                .putExtra("lock_package_name", "com.example.chat"));
        for (int i = 0; i < 5; i++) {
            pin(lock, "1111");
            Host.idle(3);
        }
        assertEquals("com.example.chat", intruders().get(0).getResolver());
        pin(lock, "2580");
        assertFalse(lock.isFinishing());
        Host.idle(60);
        pin(lock, "2580");
        assertTrue(lock.isFinishing());
    }
}
