package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.TimeLockInfo;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.service.AppListLoader;
import com.elrelin.caculator.lock.service.AppLockHistory;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the apps of a lock ("model_name" is the title). "app_list_flag" says which: 1 the time
 * lock "ext_time_id" (saved at once), 2 a Wi-Fi lock being made (handed back through
 * AppLockApplication's list, which the Wi-Fi editor saves), 3 the user lock.
 */
public class ChooseAppsActivity extends BaseActivity {
    public static final int FLAG_TIME = 1;
    public static final int FLAG_WIFI = 2;
    public static final int FLAG_USER = 3;

    public int flag;
    public long timeId;
    public ListView listView;
    public List<CommLockInfo> apps = new ArrayList<>();
    public AppLockHistory appLockHistory;

    @Override
    public void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_apps);
        flag = getIntent().getIntExtra("app_list_flag", FLAG_TIME);
        timeId = getIntent().getLongExtra("ext_time_id", -1L);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("model_name"));
        appLockHistory = new AppLockHistory(this);
        listView = findViewById(R.id.lv_apps);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        apps = new AppListLoader(this).getList();
        List<String> chosen = chosenPackages();
        List<String> labels = new ArrayList<>();
        for (CommLockInfo app : apps) {
            labels.add(app.getAppInfo() != null
                    ? app.getAppInfo().loadLabel(getPackageManager()).toString() : app.getPackageName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < apps.size(); i++) {
            listView.setItemChecked(i, chosen.contains(apps.get(i).getPackageName()));
        }
    }

    /** The apps the lock holds now. */
    private List<String> chosenPackages() {
        List<String> chosen = new ArrayList<>();
        if (flag == FLAG_TIME) {
            TimeManagerInfo timeInfo = new TimeManagerInfo();
            timeInfo.setId(timeId);
            for (TimeLockInfo info : appLockHistory.getTimeLockApps(timeInfo)) {
                chosen.add(info.getPackageName());
            }
        } else if (flag == FLAG_WIFI) {
            List<CommLockInfo> picked = AppLockApplication.getInstance().getCommLockInfoList();
            if (picked != null) {
                for (CommLockInfo info : picked) {
                    if (Boolean.TRUE.equals(info.getIsLocked())) {
                        chosen.add(info.getPackageName());
                    }
                }
            }
        } else {
            chosen.addAll(appLockHistory.getUserLockApps());
        }
        return chosen;
    }

    public void save() {
        List<String> chosen = new ArrayList<>();
        List<CommLockInfo> picked = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            boolean checked = listView.isItemChecked(i);
            String packageName = apps.get(i).getPackageName();
            if (checked) {
                chosen.add(packageName);
            }
            picked.add(new CommLockInfo(packageName, checked, Boolean.FALSE));
        }
        if (flag == FLAG_TIME) {
            appLockHistory.setTimeLockApps(timeId, chosen);
        } else if (flag == FLAG_WIFI) {
            AppLockApplication.getInstance().setCommLockInfoList(picked);
        } else {
            appLockHistory.setUserLockApps(chosen);
        }
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.btn_done) {
            save();
            finish();
        } else if (id == R.id.btn_back) {
            finish();
        }
        super.onClickEvent(v);
    }
}
