/*
 * Home screen of the lock app, from which the user reaches the lock features and switches the
 * global app lock on or off. onCreate inflates the layout, caches four TextViews, starts the lock
 * service when the stored flag says it has not been started, and registers a device receiver. Each
 * onResume may first open the secret-question reset screen, then recounts locked apps, active time
 * and Wi-Fi rules, and the ON/OFF state for display. Clicks are routed by view id to methods that
 * open other screens or flip the global lock flag held by AppLockApplication. The TextView fields
 * stay null until onCreate assigns them, so the refresh methods must run after it.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.service.DeviceMyReceiver;
import com.elrelin.caculator.lock.service.TimeLockManager;
import com.elrelin.caculator.lock.service.WifiLockManager;
import com.elrelin.caculator.lock.service.AppLockDatabase;
import com.elrelin.caculator.lock.service.PermissionChecker;
import com.elrelin.caculator.lock.ui.BaseActivity;

import utils.ToastUtils;
import utils.LogUtils;
import util.AppSettings;

import java.util.List;

public class GuideActivity extends BaseActivity {

    public TextView mGuideNumView;
    public TextView mTimeTipsView;
    public TextView mWifiTipsView;
    public TextView mUserTipsView;

    @Override
    public void onForegroundClassChanged(String mTopActivity) {
        // The flag is set only when the reported class name matches this class exactly, and
        // nothing here ever resets it to false.
        if (this.getClass().getName().equals(mTopActivity)) {
            isTopActivity = true;
        }
    }

    public final void openAppLock() {
        Intent intentApp = new Intent(this, ApplicationLockActivity.class);
        startActivity(intentApp);
    }

    /**
     * When help should still be shown, the help screen opens instead and the method returns.
     * Otherwise the app chooser opens with list flag 3 and the localized user-lock title as
     * extras.
     */
    public final void openUserLock() {
        if (AppSettings.shouldShowUserHelp()) {
            Intent intentHelp = new Intent(this, UserHelpActivity.class);
            startActivity(intentHelp);
            return;
        }
        Intent intentApp = new Intent(this, ChooseAppsActivity.class);
        intentApp.putExtra("app_list_flag", 3);
        intentApp.putExtra("model_name", getString(R.string.lock_user));
        startActivity(intentApp);
    }

    public final void openTimeLock() {
        Intent intentApp = new Intent(this, TimeLockMgrActivity.class);
        startActivity(intentApp);
    }

    public final void openWifiLock() {
        Intent intentApp = new Intent(this, WifiLockMgrActivity.class);
        startActivity(intentApp);
    }

    public final void openSettings() {
        Intent intentApp = new Intent(this, SettingsActivity.class);
        startActivity(intentApp);
    }

    /**
     * A new database helper is built and refreshed on each call, so the count reflects current
     * storage, and a null list is shown as 0.
     */
    public final void refreshLockCount() {
        AppLockDatabase db = new AppLockDatabase(this);
        db.refresh();
        List<CommLockInfo> lockLists = db.getLockInfos();

        int number = 0;
        if (lockLists != null) {
            number = lockLists.size();
        }
        mGuideNumView.setText(number + "");
    }

    /**
     * The switch is guarded twice. The help screen takes precedence, and a failed permission check
     * only shows a toast and leaves the state unchanged. Otherwise the stored flag is inverted;
     * for example, true becomes false, the label reads "OFF", and false is saved.
     */
    public final void toggleAppLockSwitch() {
        if (AppSettings.shouldShowUserHelp()) {
            Intent intentApp = new Intent(this, UserHelpActivity.class);
            startActivity(intentApp);
            return;
        }
        PermissionChecker permissionChecker = new PermissionChecker(this.getApplicationContext());
        if (!permissionChecker.hasPermission()) {
            ToastUtils.show(R.string.lock_done_none);
            return;
        }
        boolean openEnable = AppLockApplication.getInstance().isAppLockOpen();
        openEnable = !openEnable;
        if (openEnable) {
            mUserTipsView.setText("ON");
        } else {
            mUserTipsView.setText("OFF");
        }
        AppLockApplication.getInstance().setAppLockOpen(openEnable);

    }


    /**
     * 刷新页面锁项上面的标识（ON/OFF)数字
     */
    public final void refreshTipBadges() {
        TimeLockManager timeLockManager = new TimeLockManager(this);
        WifiLockManager wifiLockManager = new WifiLockManager(this);

        List<TimeManagerInfo> timeLists = timeLockManager.getAllTimeInfos();
        List<WIFILockManager> wifiLists = wifiLockManager.getAllWifiLocks();

        int timeNum = 0;
        int wifiNum = 0;

        // Only rules whose on flag is set are counted, and both loops require the managers to
        // return non-null lists.
        for (TimeManagerInfo timerinfo : timeLists) {
            if (timerinfo.getTimeIsOn()) {
                timeNum++;
            }
        }

        for (WIFILockManager wifiInfo : wifiLists) {
            if (wifiInfo.getIsOn()) {
                wifiNum++;
            }
        }

        if (timeNum > 0) {
            mTimeTipsView.setVisibility(View.VISIBLE);
            // The badge text is capped so 5 shows "5" and 100 shows "99+". A zero count hides the
            // badge with INVISIBLE, which keeps its space in the layout.
            String num = (timeNum < 100) ? String.valueOf(timeNum) : "99+";
            mTimeTipsView.setText(num);
        } else {
            mTimeTipsView.setVisibility(View.INVISIBLE);
        }

        if (wifiNum > 0) {
            mWifiTipsView.setVisibility(View.VISIBLE);
            String num = (wifiNum < 100) ? String.valueOf(wifiNum) : "99+";
            mWifiTipsView.setText(num);
        } else {
            mWifiTipsView.setVisibility(View.INVISIBLE);
        }

        // The label is read back from application state rather than toggled, so it resyncs with
        // changes made on other screens.
        String crtState = "OFF";
        if (AppLockApplication.getInstance().isAppLockOpen()) {
            crtState = "ON";
        }
        mUserTipsView.setText(crtState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        setNeedLock(false);
        mGuideNumView = (TextView) findViewById(R.id.guide_num);

        mTimeTipsView = (TextView) findViewById(R.id.tv_tips_time);
        mWifiTipsView = (TextView) findViewById(R.id.tv_tips_wifi);
        mUserTipsView = (TextView) findViewById(R.id.tv_tips_user);

        // The service is started before the receiver is registered, and both run on every creation
        // of this activity.
        startLockService();
        registerDeviceReceiver(GuideActivity.this);
    }

    @Override
    public void onResume() {
        // A pending secret-config request opens the reset screen once, and the flag is cleared at
        // once so later resumes do not reopen it. The badges and count are refreshed before
        // super.onResume.
        if (AppLockApplication.getInstance().isShowSecretConfig()) {
            Intent intent = new Intent(this, QuestionResetActivity.class);
            startActivity(intent);
            AppLockApplication.getInstance().setShowSecretConfig(false);
        }
        refreshTipBadges();
        refreshLockCount();
        super.onResume();
    }


    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_app_lock:
                openAppLock();
                break;
            case R.id.btn_time_lock:
                openTimeLock();
                break;
            case R.id.btn_wifi_lock:
                openWifiLock();
                break;
            case R.id.btn_user_lock:
                openUserLock();
                break;
            case R.id.btn_setting:
                openSettings();
                break;
            // Tapping the user badge flips the global lock, while the user-lock button opens the
            // chooser. Every click, matched or not, is then passed on to super.onClickEvent.
            case R.id.tv_tips_user:
                toggleAppLockSwitch();
                break;
            default:
                break;
        }
        super.onClickEvent(v);
    }

    /**
     * This listens for package add/remove. The filter's package scheme lets only broadcasts that
     * name a package through, so the screen, unlock and Wi-Fi actions, which name none, do not
     * reach the receiver. Each call registers a new receiver instance.
     */
    public static void registerDeviceReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addDataScheme("package");

        context.registerReceiver(new DeviceMyReceiver(), intentFilter);

    }

    public void startLockService() {
        // The started flag persists in AppSettings, so the service intent, addressed by action and
        // package, is sent only while the flag is false. Later calls skip startService until
        // something clears the flag.
        if (!AppSettings.isServiceStarted()) {
            LogUtils.d("jordan", "testService_start");
            Intent intent = new Intent()
                    .setAction("com.elrelin.calculator.lock.service.LockService")
                    .setPackage("com.elrelin.calculator.lock");
            startService(intent);
            AppSettings.setServiceStarted(true);
        }
    }
}
