/*
 * Declares the persistence operations for LookMyPrivate records: insert returning a long, delete,
 * update, load all, load by id, and delete all.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.LookMyPrivate;

import java.util.List;

public interface LookMyPrivateDao {

    long insert(LookMyPrivate lookMyPrivate);

    void delete(LookMyPrivate lookMyPrivate);

    void update(LookMyPrivate lookMyPrivate);

    List<LookMyPrivate> loadAllLookMyPrivates();

    LookMyPrivate loadLookMyPrivateById(int id);

    void deleteAll();

}
