package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.WIFILockInfo;

import java.util.List;

/**
 * In WIFILockInfoDao_Impl, every String argument is compared with =. A null never matches: the
 * loader returns an empty list and both deletes return 0.
 */
public interface WIFILockInfoDao {
    /**
     * 插入
     *
     * @param WIFILockInfo WIFILockInfo。
     */
    long insert(WIFILockInfo WIFILockInfo);

    /**
     * 查询所有
     */
    List<WIFILockInfo> loadAllWIFILockInfos();

    /**
     * 按 beyoundWifiManager 查询
     */
    List<WIFILockInfo> loadWIFILockInfoBeyoundWifiManager(String id);

    /**
     * 删除
     *
     * @param WIFILockInfo
     */
    void delete(WIFILockInfo WIFILockInfo);

    /**
     * 查询
     *
     * @param WIFILockInfoId WIFILockInfo ID
     */
    WIFILockInfo loadWIFILockInfoById(int WIFILockInfoId);

    /**
     * 更新
     *
     * @param WIFILockInfo
     */
    void update(WIFILockInfo WIFILockInfo);

    /**
     * 按包名和 beyoundWifiManager 删除
     */
    int delete(String packageName,String beyoundWifiManager);

    /**
     * 按 beyoundWifiManager 删除
     */
    int delete(String beyoundWifiManager);
}
