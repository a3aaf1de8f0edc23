/*
 * Creates a Wi-Fi lock: a wheel offers the SSIDs from WifiLockManager that no saved Wi-Fi lock
 * uses yet, and the chosen SSID, an optional name and a set of apps are saved together. App
 * selection is shared through the CommLockInfo list on AppLockApplication. onCreate clears that
 * list, btn_enter_app opens ChooseAppsActivity, and each onResume recounts the entries marked
 * locked. btn_done saves only when that count is above zero. Both saving and app selection look up
 * the SSID by the wheel's current index into ssids, so the two must stay in step.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.WIFILockInfo;
import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.service.WifiLockAppManager;
import com.elrelin.caculator.lock.service.WifiLockManager;
import com.elrelin.caculator.lock.ui.BaseActivity;

import utils.ToastUtils;
import utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import wheel.OnWheelChangedListener;
import wheel.OnWheelClickListener;
import wheel.OnWheelScrollListener;
import wheeladapter.ArrayWheelAdapter;

import kankan.wheel.widget.WheelView;

public class WifiLockEditActivity extends BaseActivity {
    private WifiLockEditActivity activity;
    private WifiLockManager wifiLockManager;

    private List<CommLockInfo> appList;
    /**
     * Recomputed from the shared list on each resume; btn_done reads it to decide whether saving
     * is allowed.
     */
    private int lockedCount;

    private EditText editName;
    private TextView appNumText;
    private WheelView wheelView;
    private String[] ssids;

    @Override
    public void onForegroundClassChanged(String topClassName) {
        if (this.getClass().getName().equals(topClassName)) {
            isTopActivity = true;
        }
    }

    /**
     * Keeps each SSID that matches no saved lock's SSID name, in input order. For example, all
     * SSIDs [A, B, C] with a lock on B gives [A, C]. Each SSID is checked against every saved lock
     * in a nested loop.
     */
    private List<String> filterLockedSsids(List<String> allSSID) {
        List<String> freeSSID = new ArrayList<String>();
        List<WIFILockManager> locked = wifiLockManager.getAllWifiLocks();
        for (String s : allSSID) {
            boolean isLocked = true;
            for (WIFILockManager l : locked) {
                String ssid = l.getSsidName();
                if (ssid.equals(s)) {
                    isLocked = false;
                    break;
                }
            }
            if (isLocked) {
                freeSSID.add(s);
            }
        }
        return freeSSID;
    }

    private void initWheel() {
        List<String> value = null;
        // get wifi list
        try {
            value = wifiLockManager.getWifiSsidList();
            value = filterLockedSsids(value);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        if (value != null && value.size() > 0) {
            ssids = new String[value.size()];
            int i = 0;
            for (String s : value) {
                ssids[i] = s;
                i++;
            }
        } else {
            // With no free SSID there is nothing to lock, so the screen closes before the wheel is
            // set up. onCreate still continues after this returns.
            finish();
            return;
        }

        wheelView = (WheelView) findViewById(R.id.wv_wifi);

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(activity, ssids);
        adapter.setItemResource(R.layout.item_wheel_wifi);
        adapter.setItemTextResource(R.id.tv_text_message);
        wheelView.setViewAdapter(adapter);
        // Cyclic, so scrolling past the last SSID wraps to the first.
        wheelView.setCyclic(true);
        setupWheel(wheelView, "hour");

        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
                LogUtils.log("demo3", "get:" + wheel.getCurrentItem());
            }
        };

        wheelView.addChangingListener(changedListener);

        OnWheelClickListener wheelClickListener = new OnWheelClickListener() {
            @Override
            public void onItemClick(WheelView wheel, int itemIndex) {
                // Tapping an item scrolls the wheel to it with animation, making it the current
                // item used on save.
                wheel.setCurrentItem(itemIndex, true);
            }
        };
        wheelView.addClickingListener(wheelClickListener);

        OnWheelScrollListener gScrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollStart(WheelView wheel) {
            }

            @Override
            public void onScrollEnd(WheelView wheel) {
            }
        };
        wheelView.addScrollingListener(gScrollListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifilock_edit);
        activity = this;
        wifiLockManager = new WifiLockManager(this);
        editName = (EditText) findViewById(R.id.et_lockname);
        appNumText = (TextView) findViewById(R.id.tv_app_num);

        initWheel();

        // Clears any app selection left on the shared application object, so the count starts at
        // zero for this new lock.
        AppLockApplication.getInstance().setCommLockInfoList(null);
    }

    @Override
    public void onResume() {

        refreshLockedCount();

        super.onResume();
    }

    private void saveLock() {
        String lockName = "";
        // A missing name is saved as an empty string rather than null.
        if (editName.getText() != null) {
            lockName = editName.getText().toString();
        }

        String ssidName = ssids[wheelView.getCurrentItem()];
        // save wifi lock
        WIFILockManager lockItem = new WIFILockManager();
        lockItem.setIsOn(true);
        lockItem.setLockName(lockName);
        lockItem.setSsidName(ssidName);

        WifiLockAppManager lockApp = new WifiLockAppManager(activity);
        // App rows are written only when the insert returned a positive id and a selection exists.
        // The id is stored on the lock, and as a string on each WIFILockInfo; for example, id 7
        // becomes "7". prepareWifiLock runs once before any app row is inserted.
        long lockID = wifiLockManager.insertWifiLock(lockItem);
        if (lockID > 0 && appList != null) {
            lockItem.setId(lockID);
            lockApp.prepareWifiLock(lockItem);
            for (CommLockInfo app : appList) {
                if (app.getIsLocked()) {
                    String ssidID = lockID + "";
                    WIFILockInfo tLockApp = new WIFILockInfo(ssidID, app.getPackageName());
                    lockApp.insertWifiLockApp(tLockApp);
                }
            }
        }
    }

    private void refreshLockedCount() {
        // Reset first, so repeated resumes do not add to the previous count.
        lockedCount = 0;
        appList = AppLockApplication.getInstance().getCommLockInfoList();
        if (appList != null) {
            for (int i = 0; i < appList.size(); i++) {
                CommLockInfo app = appList.get(i);
                if (app.getIsLocked()) {
                    lockedCount++;
                }
            }
        }
        String txt_time_edit_apps = String.format(getResources().getString(
                R.string.time_edit_apps), lockedCount);
        appNumText.setText(txt_time_edit_apps);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_enter_app:
                Intent intent = new Intent(activity, ChooseAppsActivity.class);
                intent.putExtra("app_list_flag", 2);
                // The chosen SSID is passed as model_name, looked up by the wheel's current index
                // in ssids.
                intent.putExtra("model_name", ssids[wheelView.getCurrentItem()]);
                startActivity(intent);
                break;
            case R.id.btn_done:
                int s = lockedCount;
                // With no app marked locked, a toast is shown and the screen stays open; otherwise
                // the lock is saved and the screen closes.
                if (s == 0) {
                    ToastUtils.showToast(R.string.lock_done_none);
                } else {
                    saveLock();
                    finish();
                }

                break;
            default:
                break;
        }
        super.onClickEvent(v);
    }

    /**
     * Adds an empty change listener to the wheel.
     */
    private void setupWheel(final WheelView wheel, final String unit) {
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int oldValue,
                                       int newValue) {
            }
        });
    }

}
