/*
 * Persists WIFILockInfo rows, each holding an id, a beyoundWifiManager value and a packageName,
 * through Room. The constructor prepares five reusable statements on the given RoomDatabase:
 * insert-or-replace, delete by id, update by id, delete by packageName together with
 * beyoundWifiManager, and delete by beyoundWifiManager alone. Each write runs one of these inside
 * its own transaction, which commits only if the statement completes. The reads compile a query
 * per call, map every row by column name into a new WIFILockInfo and close the cursor in a finally
 * block. Deleting by beyoundWifiManager removes every row with that value, while the two-argument
 * delete removes only rows where both columns match.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.WIFILockInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings("unchecked")
public final class WIFILockInfoDao_Impl implements WIFILockInfoDao {
  /**
   * Database on which every adapter, shared statement and transaction here runs.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WIFILockInfo> __insertionAdapterOfWIFILockInfo;

  private final EntityDeletionOrUpdateAdapter<WIFILockInfo> __deletionAdapterOfWIFILockInfo;

  /**
   * Update adapter keyed on id; its query sets all three columns of the matching row.
   */
  private final EntityDeletionOrUpdateAdapter<WIFILockInfo> __updateAdapterOfWIFILockInfo;

  /**
   * Shared statement behind delete(String, String); a row is removed only when both packageName
   * and beyoundWifiManager match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement behind delete(String), removing every row with one beyoundWifiManager value
   * regardless of package.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public WIFILockInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWIFILockInfo = new EntityInsertionAdapter<WIFILockInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so the database picks the key; OR REPLACE
        // overwrites a row whose id already exists instead of failing.
        return "INSERT OR REPLACE INTO `WIFILockInfo` (`id`,`beyoundWifiManager`,`packageName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WIFILockInfo value) {
        // Binding order must follow the column list: 1 id, 2 beyoundWifiManager, 3 packageName;
        // either string may be bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getBeyoundWifiManager() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeyoundWifiManager());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfWIFILockInfo = new EntityDeletionOrUpdateAdapter<WIFILockInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id decides which row is removed.
        return "DELETE FROM `WIFILockInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WIFILockInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWIFILockInfo = new EntityDeletionOrUpdateAdapter<WIFILockInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, so the update's transaction is not committed.
        return "UPDATE OR ABORT `WIFILockInfo` SET `id` = ?,`beyoundWifiManager` = ?,`packageName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WIFILockInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getBeyoundWifiManager() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeyoundWifiManager());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        // The fourth placeholder is the WHERE id, the same value as the first, so the key is kept
        // and only the two text columns change; an id that is not in the table updates nothing
        // without error.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WIFILockInfo WHERE packageName = ? and beyoundWifiManager=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WIFILockInfo WHERE  beyoundWifiManager=?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final WIFILockInfo wIFILockInfo) {
    // Throws if called from inside a suspending Room transaction, before anything is deleted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count returned by handle is discarded, so deleting an unknown id is a silent no-op.
      __deletionAdapterOfWIFILockInfo.handle(wIFILockInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final WIFILockInfo WIFILockInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row; with OR REPLACE, re-inserting id 7 replaces the old
      // row 7 and returns 7.
      final long _result = __insertionAdapterOfWIFILockInfo.insertAndReturnId(WIFILockInfo);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WIFILockInfo> loadAllWIFILockInfos() {
    // SQLite treats ID and id as the same column, so rows come back in ascending id order.
    final String _sql = "SELECT * FROM WIFILockInfo ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyoundWifiManager = CursorUtil.getColumnIndexOrThrow(_cursor, "beyoundWifiManager");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // Sized to the row count; with no rows, the result is an empty list rather than null.
      final List<WIFILockInfo> _result = new ArrayList<WIFILockInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WIFILockInfo _item;
        _item = new WIFILockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBeyoundWifiManager;
        // NULL columns stay null on the entity rather than being read with getString.
        if (_cursor.isNull(_cursorIndexOfBeyoundWifiManager)) {
          _tmpBeyoundWifiManager = null;
        } else {
          _tmpBeyoundWifiManager = _cursor.getString(_cursorIndexOfBeyoundWifiManager);
        }
        _item.setBeyoundWifiManager(_tmpBeyoundWifiManager);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are always released, even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WIFILockInfo> loadWIFILockInfoBeyoundWifiManager(String id) {
    // The argument named id is compared with the beyoundWifiManager column, not the id column, and
    // there is no ORDER BY, so the row order is not fixed.
    final String _sql = "SELECT * FROM WIFILockInfo WHERE beyoundWifiManager=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which beyoundWifiManager=? never matches, so the list is then
    // empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyoundWifiManager = CursorUtil.getColumnIndexOrThrow(_cursor, "beyoundWifiManager");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final List<WIFILockInfo> _result = new ArrayList<WIFILockInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WIFILockInfo _item;
        _item = new WIFILockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBeyoundWifiManager;
        if (_cursor.isNull(_cursorIndexOfBeyoundWifiManager)) {
          _tmpBeyoundWifiManager = null;
        } else {
          _tmpBeyoundWifiManager = _cursor.getString(_cursorIndexOfBeyoundWifiManager);
        }
        _item.setBeyoundWifiManager(_tmpBeyoundWifiManager);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WIFILockInfo loadWIFILockInfoById(int WIFILockInfoId) {
    final String _sql = "SELECT * FROM WIFILockInfo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long for the WHERE id placeholder.
    _statement.bindLong(_argIndex, WIFILockInfoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyoundWifiManager = CursorUtil.getColumnIndexOrThrow(_cursor, "beyoundWifiManager");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final WIFILockInfo _result;
      // Only the first row is mapped; when no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new WIFILockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBeyoundWifiManager;
        if (_cursor.isNull(_cursorIndexOfBeyoundWifiManager)) {
          _tmpBeyoundWifiManager = null;
        } else {
          _tmpBeyoundWifiManager = _cursor.getString(_cursorIndexOfBeyoundWifiManager);
        }
        _result.setBeyoundWifiManager(_tmpBeyoundWifiManager);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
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
  public void update(final WIFILockInfo WIFILockInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, and an id with no row is not an error.
      __updateAdapterOfWIFILockInfo.handle(WIFILockInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String packageName, final String beyoundWifiManager) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally, so the shared statement goes back for reuse
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Placeholder 1 is packageName and 2 is beyoundWifiManager, following the order in the SQL
    // text.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    // The index is moved to 2 before binding the second value, so the two arguments cannot land on
    // the same placeholder.
    _argIndex = 2;
    // A null in either argument makes its comparison never true, so nothing is deleted and 0 is
    // returned.
    if (beyoundWifiManager == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beyoundWifiManager);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, e.g. 1 when exactly one row has this package with this
      // beyoundWifiManager, while rows of the same package under other values stay.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int delete(final String beyoundWifiManager) {
    __db.assertNotSuspendingTransaction();
    // Uses the second shared statement, which filters on beyoundWifiManager alone.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // A null value matches no row, so the delete then returns 0.
    if (beyoundWifiManager == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beyoundWifiManager);
    }
    __db.beginTransaction();
    try {
      // Returns the total removed across all packages, e.g. 4 when four packages were linked to
      // this value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returned to the shared pool in finally, whether the delete succeeded or threw.
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a number or a string.
    return Collections.emptyList();
  }
}
