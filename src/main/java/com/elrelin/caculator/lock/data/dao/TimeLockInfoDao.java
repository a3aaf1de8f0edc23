/*
 * Declares the TimeLockInfo table operations: insert, update, entity delete, deletes filtered by
 * beyondTimeManager and/or packageName, and loads of all rows, one id, or one beyondTimeManager.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.TimeLockInfo;

import java.util.List;

public interface TimeLockInfoDao {

    long insert(TimeLockInfo item);

    void delete(TimeLockInfo item);

    int delete(int beyondTimeManager, String packageName);

    int delete(int beyondTimeManager);

    int delete(String packageName);

    List<TimeLockInfo> loadAllTimeLockInfos();

    TimeLockInfo loadTimeLockInfoById(long id);

    List<TimeLockInfo> loadAllTimeLockInfos(int beyondTimeManager);

    void update(TimeLockInfo item);

}
