/*
 * Stores HideFile objects in the HideFile table and reads them back through the Room library,
 * using six columns: id, beyondGroupId, name, oldPathUrl, newPathUrl and moveDate. Three entity
 * adapters on one shared database handle serve insert, update and delete by object, and a fourth
 * shared statement serves delete by bare id. Every write runs inside its own transaction, which is
 * marked successful only when the statement returns normally, so a throw rolls it back. Reads
 * borrow a pooled query, copy each row into a new HideFile through its setters, then close the
 * cursor and release the query in finally.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.HideFile;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings("unchecked")
public final class HideFileDao_Impl implements HideFileDao {
  /**
   * The one database handle behind every adapter, statement and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HideFile> __insertionAdapterOfHideFile;

  private final EntityDeletionOrUpdateAdapter<HideFile> __deletionAdapterOfHideFile;

  private final EntityDeletionOrUpdateAdapter<HideFile> __updateAdapterOfHideFile;

  /**
   * Backs only delete(long); unlike the entity adapters, it takes a bare id instead of an object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public HideFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideFile = new EntityInsertionAdapter<HideFile>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object with id 0 is inserted without a fixed
        // key, while id 12 is written as 12 and, under OR REPLACE, overwrites any row that
        // conflicts with it on a unique column.
        return "INSERT OR REPLACE INTO `HideFile` (`id`,`beyondGroupId`,`name`,`oldPathUrl`,`newPathUrl`,`moveDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideFile value) {
        // Placeholders 1 to 6 follow the column order in the SQL: id, beyondGroupId, name,
        // oldPathUrl, newPathUrl, moveDate.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        // Null strings are bound as SQL NULL, because the text binder rejects a null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOldPathUrl());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewPathUrl());
        }
        stmt.bindLong(6, value.getMoveDate());
      }
    };
    this.__deletionAdapterOfHideFile = new EntityDeletionOrUpdateAdapter<HideFile>(__db) {
      @Override
      public String createQuery() {
        // Only the object's id is used; a missing id deletes nothing and raises nothing.
        return "DELETE FROM `HideFile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideFile value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHideFile = new EntityDeletionOrUpdateAdapter<HideFile>(__db) {
      @Override
      public String createQuery() {
        // id is set to itself and also fills the WHERE clause, so an update never changes a row's
        // key. OR ABORT turns a constraint conflict into an error that rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `HideFile` SET `id` = ?,`beyondGroupId` = ?,`name` = ?,`oldPathUrl` = ?,`newPathUrl` = ?,`moveDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideFile value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOldPathUrl());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewPathUrl());
        }
        stmt.bindLong(6, value.getMoveDate());
        // The seventh value is the WHERE id, the same value already bound at placeholder 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the same rows as the entity delete adapter, but is bound from a long passed in
        // directly.
        final String _query = "DELETE FROM HideFile WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Returns no converters because each field maps straight to a text or integer column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final HideFile p) {
    __db.assertNotSuspendingTransaction();
    // Begin, run, mark success, then end in finally; without the success mark, endTransaction
    // rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfHideFile.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final HideFile p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert reports; the object's own id is not updated here.
      long _result = __insertionAdapterOfHideFile.insertAndReturnId(p);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isHideFileExist(String newPathUrl) {
    // EXISTS returns a single 0 or 1. A null path never matches, since = against NULL is never
    // true, so null always gives false.
    final String _sql = "SELECT EXISTS(SELECT * FROM HideFile WHERE newPathUrl = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (newPathUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newPathUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // A nonzero value means some row already has this newPathUrl; an empty cursor falls back to
      // false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HideFile> loadAllHideFiles() {
    // SQLite matches ID to the id column regardless of case, so rows are sorted by ascending id.
    final String _sql = "SELECT * FROM HideFile ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once, before reading rows; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      // Presized to the row count; no rows yields an empty list, never null.
      final List<HideFile> _result = new ArrayList<HideFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideFile _item;
        _item = new HideFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpName;
        // isNull is tested before getString, so NULL text comes back as a null field.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _item.setNewPathUrl(_tmpNewPathUrl);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _item.setMoveDate(_tmpMoveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HideFile> loadHideFileByBeyondGroupId(int id) {
    // No ORDER BY, so the row order within a group is left to SQLite. An unknown group gives an
    // empty list.
    final String _sql = "SELECT * FROM HideFile WHERE beyondGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final List<HideFile> _result = new ArrayList<HideFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideFile _item;
        _item = new HideFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _item.setNewPathUrl(_tmpNewPathUrl);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _item.setMoveDate(_tmpMoveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HideFile loadHideFileById(int id) {
    final String _sql = "SELECT * FROM HideFile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final HideFile _result;
      // Only the first matching row is read; further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new HideFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _result.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _result.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _result.setNewPathUrl(_tmpNewPathUrl);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _result.setMoveDate(_tmpMoveDate);
      } else {
        // No matching row returns null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final HideFile p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; an id with no row changes nothing.
      __updateAdapterOfHideFile.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with this id without needing a HideFile object; zero rows affected is not an
   * error.
   */
  @Override
  public void delete(long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if it is already in use, so it
    // must be paired with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The statement is acquired and bound before the transaction begins, but it is executed only
    // inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement is handed back even when
      // the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
