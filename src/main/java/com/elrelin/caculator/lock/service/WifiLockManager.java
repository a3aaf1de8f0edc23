package com.elrelin.caculator.lock.service;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.data.dao.WIFILockManagerDao;

import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi locks (WIFILockManager rows) and the networks the phone knows. */
public class WifiLockManager {
    private final Context context;
    private final WIFILockManagerDao dao;

    public WifiLockManager(Context context) {
        this.context = context.getApplicationContext();
        dao = AppDatabase.getInstance(this.context).getWIFILockManagerDao();
    }

    public List<WIFILockManager> getAllWifiLocks() {
        return DatabaseCall.run(dao::loadAllWIFILockManagers);
    }

    /** The names of the saved networks, without the quotes Android keeps around them. */
    @SuppressWarnings("deprecation")
    public List<String> getWifiSsidList() {
        List<String> ssids = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks != null) {
            for (WifiConfiguration network : networks) {
                String ssid = network.SSID;
                if (ssid == null) {
                    continue;
                }
                if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                if (!ssids.contains(ssid)) {
                    ssids.add(ssid);
                }
            }
        }
        return ssids;
    }

    public long insertWifiLock(WIFILockManager lock) {
        return DatabaseCall.run(() -> dao.insert(lock));
    }

    public void updateWifiLock(WIFILockManager lock) {
        DatabaseCall.run(() -> {
            dao.update(lock);
            return null;
        });
    }
}
