/*
 * Implements TimeLockInfoDao on a Room database for the three-column TimeLockInfo table (id,
 * beyondTimeManager, packageName). Entity writes go through three adapters built once in the
 * constructor. The three filtered deletes use shared compiled statements; each is acquired, bound,
 * run in a transaction, released, and returns the number of rows removed. Reads resolve column
 * indexes once and copy each row into a new TimeLockInfo, keeping a NULL packageName as null. Each
 * write commits only if its statement does not throw.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.TimeLockInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class TimeLockInfoDao_Impl implements TimeLockInfoDao {
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter. An id of 0 becomes NULL through nullif, so SQLite assigns the key.
   */
  private final EntityInsertionAdapter<TimeLockInfo> __insertionAdapterOfTimeLockInfo;

  /**
   * Deletes by the entity's id only.
   */
  private final EntityDeletionOrUpdateAdapter<TimeLockInfo> __deletionAdapterOfTimeLockInfo;

  /**
   * Rewrites all three columns of the row that matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TimeLockInfo> __updateAdapterOfTimeLockInfo;

  /**
   * Deletes rows that match both beyondTimeManager and packageName; used by delete(int, String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Deletes every row for one beyondTimeManager; used by delete(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Deletes every row for one packageName; used by delete(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_2;

  public TimeLockInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLockInfo = new EntityInsertionAdapter<TimeLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TimeLockInfo` (`id`,`beyondTimeManager`,`packageName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLockInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondTimeManager());
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfTimeLockInfo = new EntityDeletionOrUpdateAdapter<TimeLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TimeLockInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLockInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTimeLockInfo = new EntityDeletionOrUpdateAdapter<TimeLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TimeLockInfo` SET `id` = ?,`beyondTimeManager` = ?,`packageName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLockInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondTimeManager());
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        // The fourth placeholder repeats the id for the WHERE clause, so an update never moves a
        // row to another key.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeLockInfo WHERE beyondTimeManager = ? and packageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeLockInfo WHERE beyondTimeManager = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeLockInfo WHERE  packageName=?";
        return _query;
      }
    };
  }

  /**
   * Deletes the row with item's id inside its own transaction. Nothing happens if no row has that
   * id.
   */
  @Override
  public void delete(final TimeLockInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimeLockInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rowid of the inserted or replacing row; the item object is not updated with it
   * here.
   */
  @Override
  public long insert(final TimeLockInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTimeLockInfo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all rows sorted by id ascending. SQLite column names are case-insensitive, so ID
   * refers to id.
   */
  @Override
  public List<TimeLockInfo> loadAllTimeLockInfos() {
    final String _sql = "SELECT * FROM TimeLockInfo ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondTimeManager = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondTimeManager");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // Sized to the row count up front.
      final List<TimeLockInfo> _result = new ArrayList<TimeLockInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeLockInfo _item;
        _item = new TimeLockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondTimeManager;
        _tmpBeyondTimeManager = _cursor.getInt(_cursorIndexOfBeyondTimeManager);
        _item.setBeyondTimeManager(_tmpBeyondTimeManager);
        final String _tmpPackageName;
        // A NULL packageName stays null on the entity.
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

  /**
   * Returns the first row with this id, or null when moveToFirst finds no row.
   */
  @Override
  public TimeLockInfo loadTimeLockInfoById(final long id) {
    final String _sql = "SELECT * FROM TimeLockInfo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondTimeManager = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondTimeManager");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final TimeLockInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new TimeLockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBeyondTimeManager;
        _tmpBeyondTimeManager = _cursor.getInt(_cursorIndexOfBeyondTimeManager);
        _result.setBeyondTimeManager(_tmpBeyondTimeManager);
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

  /**
   * Rewrites the row that matches item's id. If no such row exists, nothing is inserted.
   */
  @Override
  public void update(final TimeLockInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeLockInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted. For example, it returns 2 if two rows share this
   * beyondTimeManager and packageName, and 0 if none do.
   */
  @Override
  public int delete(final int beyondTimeManager, final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, beyondTimeManager);
    _argIndex = 2;
    // A null packageName is bound as NULL. Because packageName=NULL is never true in SQL, such a
    // call deletes nothing and returns 0.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    // Arguments are bound before the transaction begins. The count is captured inside try, so
    // finally can still end the transaction and release the statement.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement for reuse on both success and
      // failure.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every row with this beyondTimeManager, whatever its packageName, and returns how many
   * rows were removed.
   */
  @Override
  public int delete(final int beyondTimeManager) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, beyondTimeManager);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  /**
   * Returns the rows for one beyondTimeManager in no specified order, since the query has no ORDER
   * BY. No match gives an empty list.
   */
  @Override
  public List<TimeLockInfo> loadAllTimeLockInfos(final int beyondTimeManager) {
    final String _sql = "SELECT * FROM TimeLockInfo WHERE beyondTimeManager = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, beyondTimeManager);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondTimeManager = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondTimeManager");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final List<TimeLockInfo> _result = new ArrayList<TimeLockInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeLockInfo _item;
        _item = new TimeLockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondTimeManager;
        _tmpBeyondTimeManager = _cursor.getInt(_cursorIndexOfBeyondTimeManager);
        _item.setBeyondTimeManager(_tmpBeyondTimeManager);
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

  /**
   * Removes this package's rows under every beyondTimeManager. As above, a null name binds NULL
   * and matches nothing.
   */
  @Override
  public int delete(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_2.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_2.release(_stmt);
    }
  }

  /**
   * Returns an empty list because no type converters are needed; the columns are a long, an int
   * and a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
