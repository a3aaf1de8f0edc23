package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.WIFILockManager;

import java.util.List;

/**
 * loadWIFILockManagerById takes an int and returns one entity or null, while
 * loadAllWIFILockManagersById takes a long and returns a list.
 */
public interface WIFILockManagerDao {
    /**
     * 插入
     *
     * @param visitorModel WIFILockManager。
     */
    long insert(WIFILockManager visitorModel);

    /**
     * 查询所有
     */
    List<WIFILockManager> loadAllWIFILockManagers();

    /**
     * 按包名查询
     */
    List<WIFILockManager> loadAllWIFILockManagers(String packageName);

    /**
     * 按 ID 查询
     */
    List<WIFILockManager> loadAllWIFILockManagersById(long id);

    /**
     * 删除
     *
     * @param visitorModel
     */
    void delete(WIFILockManager visitorModel);

    /**
     * 查询
     *
     * @param visitorModelId WIFILockManager ID
     */
    WIFILockManager loadWIFILockManagerById(int visitorModelId);

    /**
     * 更新
     *
     * @param WIFILockManager
     */
    void update(WIFILockManager WIFILockManager);

    /**
     * 按 ID 删除
     */
    int delete(long id);
}
