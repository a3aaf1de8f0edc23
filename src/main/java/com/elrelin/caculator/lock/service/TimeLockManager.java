package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.data.dao.TimeManagerInfoDao;

import java.util.List;

/** The time locks (TimeManagerInfo rows). */
public class TimeLockManager {
    private final TimeManagerInfoDao dao;

    public TimeLockManager(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getTimeManagerInfoDao();
    }

    public List<TimeManagerInfo> getAllTimeInfos() {
        return DatabaseCall.run(dao::loadAllTimeManagerInfos);
    }

    public List<TimeManagerInfo> getAllTimeLocks() {
        return getAllTimeInfos();
    }

    public TimeManagerInfo getTimeLockById(long id) {
        return DatabaseCall.run(() -> dao.loadTimeManagerInfoById(id));
    }

    public long insertTimeLock(TimeManagerInfo timeInfo) {
        return DatabaseCall.run(() -> dao.insert(timeInfo));
    }

    public void updateTimeLock(TimeManagerInfo timeInfo) {
        DatabaseCall.run(() -> {
            dao.update(timeInfo);
            return null;
        });
    }

    public void deleteTimeLockById(long id) {
        DatabaseCall.run(() -> dao.delete(id));
    }
}
