/*
 * Declares the read, insert, delete and update operations for GroupFile rows that a data-access
 * implementation must provide.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.GroupFile;

import java.util.List;

public interface GroupFileDao {

    List<GroupFile> loadAllGroupFiles();

    List<GroupFile> loadGroupFileById(int id);

    long insert(GroupFile groupFile);

    void delete(GroupFile groupFile);

    void update(GroupFile groupFile);
}
