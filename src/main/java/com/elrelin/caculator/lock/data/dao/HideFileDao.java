/*
 * Declares the HideFile table operations: reads of all rows, rows by group and one row by id, a
 * path existence check, insert, update, and delete by object or by bare id.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.HideFile;

import java.util.List;

public interface HideFileDao {
    List<HideFile> loadAllHideFiles();

    List<HideFile> loadHideFileByBeyondGroupId(int id);

    HideFile loadHideFileById(int id);

    boolean isHideFileExist(String newPathUrl);

    long insert(HideFile p);

    void update(HideFile p);

    void delete(HideFile p);

    void delete(long id);
}
