package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.service.WifiLockManager;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.SwitchButton;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

/** Lists the Wi-Fi locks, each with its switch; the add button opens the Wi-Fi lock editor. */
public class WifiLockMgrActivity extends BaseActivity {
    public WifiLockManager wifiLockManager;
    public List<WIFILockManager> locks = new ArrayList<>();
    public ListView listView;
    public View emptyView;

    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return locks.size();
        }

        @Override
        public WIFILockManager getItem(int position) {
            return locks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return locks.get(position).getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(WifiLockMgrActivity.this).inflate(R.layout.item_wifilock, parent, false);
            }
            WIFILockManager lock = getItem(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(lock.getLockName());
            ((TextView) view.findViewById(R.id.tv_ssid)).setText(lock.getSsidName());
            SwitchButton switchButton = view.findViewById(R.id.iv_check);
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(lock.getIsOn());
            switchButton.setOnCheckedChangeListener((button, isChecked) -> {
                lock.setIsOn(isChecked);
                wifiLockManager.updateWifiLock(lock);
            });
            return view;
        }
    };

    @Override
    public void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifilock_mgr);
        wifiLockManager = new WifiLockManager(this);
        listView = findViewById(R.id.listview);
        emptyView = findViewById(R.id.layout_none);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        locks = wifiLockManager.getAllWifiLocks();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(locks.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        super.onResume();
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.btn_add_wifilock || id == R.id.btn_none) {
            startActivity(new Intent(this, WifiLockEditActivity.class));
        } else if (id == R.id.btn_back) {
            finish();
        }
        super.onClickEvent(v);
    }
}
