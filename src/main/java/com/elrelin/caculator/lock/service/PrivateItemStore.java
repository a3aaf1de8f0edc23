package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.data.dao.LookMyPrivateDao;

import java.util.List;

/** The intruder records the lock screens write (LookMyPrivate rows). */
public class PrivateItemStore {
    private final LookMyPrivateDao dao;

    public PrivateItemStore(Context context) {
        dao = AppDatabase.getInstance(context).getLookMyPrivateDao();
    }

    public List<LookMyPrivate> getAll() {
        return DatabaseCall.run(dao::loadAllLookMyPrivates);
    }

    public void clear() {
        DatabaseCall.run(() -> {
            dao.deleteAll();
            return null;
        });
    }
}
