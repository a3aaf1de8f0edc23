/*
 * Implements WIFILockManagerDao on a Room database, mapping WIFILockManager objects to rows of the
 * WIFILockManager table with the columns id, ssidName, lockName and isOn. Writes go through
 * adapters that the constructor builds once. Each write runs in its own transaction, which commits
 * only if setTransactionSuccessful is reached. Reads take a pooled RoomSQLiteQuery, walk a cursor
 * and copy each column into a new entity. Every method first asserts that it is not called inside
 * a suspending transaction. Each cursor, pooled query and shared statement is closed or released
 * in a finally block, so a failure does not leak it.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.WIFILockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class WIFILockManagerDao_Impl implements WIFILockManagerDao {

    /**
     * Database that supplies the transactions and queries every method runs, and that each adapter
     * below is bound to.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO instance; Room keeps its compiled statement and reuses it across inserts.
     */
    private final EntityInsertionAdapter<WIFILockManager> __insertionAdapterOfWIFILockManager;

    private final EntityDeletionOrUpdateAdapter<WIFILockManager> __deletionAdapterOfWIFILockManager;

    private final EntityDeletionOrUpdateAdapter<WIFILockManager> __updateAdapterOfWIFILockManager;

    /**
     * Delete-by-id statement shared by calls to delete(long); each acquire must be paired with a
     * release so the compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public WIFILockManagerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWIFILockManager = new EntityInsertionAdapter<WIFILockManager>(__db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL, so an entity with the default id is inserted
                // without a fixed key value, while OR REPLACE overwrites any existing row with the
                // same key; for example id 0 binds NULL, and id 7 replaces row 7 if it exists.
                return "INSERT OR REPLACE INTO `WIFILockManager` (`id`,`ssidName`,`lockName`,`isOn`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WIFILockManager value) {
                // Parameter positions follow the column list of the query: 1 id, 2 ssidName, 3
                // lockName, 4 isOn.
                stmt.bindLong(1, value.getId());
                // Null strings are bound as SQL NULL, which the loaders turn back into Java null.
                if (value.getSsidName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSsidName());
                }
                if (value.getLockName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLockName());
                }
                // The boolean is stored as 1 or 0; the loaders read any non-zero value back as
                // true.
                stmt.bindLong(4, value.getIsOn() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfWIFILockManager = new EntityDeletionOrUpdateAdapter<WIFILockManager>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed entity have no effect on
                // which row is removed.
                return "DELETE FROM `WIFILockManager` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WIFILockManager value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfWIFILockManager = new EntityDeletionOrUpdateAdapter<WIFILockManager>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, as the new value at position 1 and in the WHERE clause at
                // position 5, so the row keeps its key; if no row has that id nothing changes, and
                // a constraint violation aborts the statement with an exception.
                return "UPDATE OR ABORT `WIFILockManager` SET `id` = ?,`ssidName` = ?,`lockName` = ?,`isOn` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WIFILockManager value) {
                stmt.bindLong(1, value.getId());
                if (value.getSsidName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSsidName());
                }
                if (value.getLockName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLockName());
                }
                stmt.bindLong(4, value.getIsOn() ? 1 : 0);
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as the deletion adapter, but keyed by a raw id instead of an entity.
                final String _query = "DELETE FROM WIFILockManager WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void delete(WIFILockManager wifiLockManager) {
        // Room rejects blocking DAO calls made inside a suspending transaction, so this check
        // comes before any work.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfWIFILockManager.handle(wifiLockManager);
            // Without this call endTransaction rolls the delete back; an exception from handle
            // skips it and so undoes the change.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(WIFILockManager wifiLockManager) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long _result = __insertionAdapterOfWIFILockManager.insertAndReturnId(wifiLockManager);
            __db.setTransactionSuccessful();
            // The result is kept until the finally block has ended, and so committed, the
            // transaction.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WIFILockManager> loadAllWIFILockManagers() {
        // SQLite matches identifiers regardless of case, so ID refers to the id column and rows
        // come back in ascending id order.
        final String _sql = "SELECT * FROM WIFILockManager ORDER BY ID";
        // Takes a pooled query with no arguments; release in the finally block returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Passing false uses the cursor directly instead of copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column indexes are looked up by name once per query, so the loop does not depend on
            // column order; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSsidName = CursorUtil.getColumnIndexOrThrow(_cursor, "ssidName");
            final int _cursorIndexOfLockName = CursorUtil.getColumnIndexOrThrow(_cursor, "lockName");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOn");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<WIFILockManager> _result = new ArrayList<WIFILockManager>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WIFILockManager _item;
                _item = new WIFILockManager();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpSsidName;
                // SQL NULL is mapped to Java null explicitly before any string is read.
                if (_cursor.isNull(_cursorIndexOfSsidName)) {
                    _tmpSsidName = null;
                } else {
                    _tmpSsidName = _cursor.getString(_cursorIndexOfSsidName);
                }
                _item.setSsidName(_tmpSsidName);
                final String _tmpLockName;
                if (_cursor.isNull(_cursorIndexOfLockName)) {
                    _tmpLockName = null;
                } else {
                    _tmpLockName = _cursor.getString(_cursorIndexOfLockName);
                }
                _item.setLockName(_tmpLockName);
                final boolean _tmp;
                // Any non-zero stored value reads as true: a stored 1 gives true and a stored 0
                // gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsOn) != 0;
                _item.setIsOn(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WIFILockManager> loadAllWIFILockManagersById(long id) {
        // Uses the same row mapping as the unfiltered loader, but returns a list that is empty
        // when no row has this id.
        final String _sql = "SELECT * FROM WIFILockManager WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSsidName = CursorUtil.getColumnIndexOrThrow(_cursor, "ssidName");
            final int _cursorIndexOfLockName = CursorUtil.getColumnIndexOrThrow(_cursor, "lockName");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOn");
            final List<WIFILockManager> _result = new ArrayList<WIFILockManager>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WIFILockManager _item;
                _item = new WIFILockManager();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpSsidName;
                if (_cursor.isNull(_cursorIndexOfSsidName)) {
                    _tmpSsidName = null;
                } else {
                    _tmpSsidName = _cursor.getString(_cursorIndexOfSsidName);
                }
                _item.setSsidName(_tmpSsidName);
                final String _tmpLockName;
                if (_cursor.isNull(_cursorIndexOfLockName)) {
                    _tmpLockName = null;
                } else {
                    _tmpLockName = _cursor.getString(_cursorIndexOfLockName);
                }
                _item.setLockName(_tmpLockName);
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOn) != 0;
                _item.setIsOn(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WIFILockManager loadWIFILockManagerById(int id) {
        final String _sql = "SELECT * FROM WIFILockManager WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long for binding.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSsidName = CursorUtil.getColumnIndexOrThrow(_cursor, "ssidName");
            final int _cursorIndexOfLockName = CursorUtil.getColumnIndexOrThrow(_cursor, "lockName");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOn");
            final WIFILockManager _result;
            // Only the first matching row is read; with no match the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                _result = new WIFILockManager();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpSsidName;
                if (_cursor.isNull(_cursorIndexOfSsidName)) {
                    _tmpSsidName = null;
                } else {
                    _tmpSsidName = _cursor.getString(_cursorIndexOfSsidName);
                }
                _result.setSsidName(_tmpSsidName);
                final String _tmpLockName;
                if (_cursor.isNull(_cursorIndexOfLockName)) {
                    _tmpLockName = null;
                } else {
                    _tmpLockName = _cursor.getString(_cursorIndexOfLockName);
                }
                _result.setLockName(_tmpLockName);
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOn) != 0;
                _result.setIsOn(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(WIFILockManager wifiLockManager) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this entity; its count of changed rows is not passed back
            // to the caller.
            __updateAdapterOfWIFILockManager.handle(wifiLockManager);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(long id) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after it ends,
        // so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Number of rows removed, or 0 when no row had this id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<WIFILockManager> loadAllWIFILockManagers(String ssidName) {
        final String _sql = "SELECT * FROM WIFILockManager WHERE ssidName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and ssidName = NULL is never true in SQL, so a null argument
        // returns an empty list rather than the rows whose ssidName is NULL.
        if (ssidName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ssidName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSsidName = CursorUtil.getColumnIndexOrThrow(_cursor, "ssidName");
            final int _cursorIndexOfLockName = CursorUtil.getColumnIndexOrThrow(_cursor, "lockName");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOn");
            final List<WIFILockManager> _result = new ArrayList<WIFILockManager>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WIFILockManager _item;
                _item = new WIFILockManager();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpSsidName;
                if (_cursor.isNull(_cursorIndexOfSsidName)) {
                    _tmpSsidName = null;
                } else {
                    _tmpSsidName = _cursor.getString(_cursorIndexOfSsidName);
                }
                _item.setSsidName(_tmpSsidName);
                final String _tmpLockName;
                if (_cursor.isNull(_cursorIndexOfLockName)) {
                    _tmpLockName = null;
                } else {
                    _tmpLockName = _cursor.getString(_cursorIndexOfLockName);
                }
                _item.setLockName(_tmpLockName);
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOn) != 0;
                _item.setIsOn(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The DAO binds only longs, strings and 0/1 integers, so it declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
