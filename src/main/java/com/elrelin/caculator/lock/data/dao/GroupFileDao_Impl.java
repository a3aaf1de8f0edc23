/*
 * Persists GroupFile entities in a Room database and reads them back. Three statement adapters
 * made in the constructor hold the insert, delete and update SQL and copy an entity's fields into
 * the statement's numbered parameters. Each write method calls one adapter between
 * beginTransaction and endTransaction, marking success only after the adapter returns; each read
 * method binds its arguments, runs the query and turns cursor rows into new GroupFile objects.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.GroupFile;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupFileDao_Impl implements GroupFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupFile> __insertionAdapterOfGroupFile;

  private final EntityDeletionOrUpdateAdapter<GroupFile> __deletionAdapterOfGroupFile;

  private final EntityDeletionOrUpdateAdapter<GroupFile> __updateAdapterOfGroupFile;

  public GroupFileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupFile = new EntityInsertionAdapter<GroupFile>(__db) {
      @Override
      public String createQuery() {
        // Passing 0 as the id makes nullif bind NULL in its place, so the row is inserted without
        // a caller-chosen id; INSERT OR REPLACE deletes any existing row it conflicts with on a
        // unique key before inserting.
        return "INSERT OR REPLACE INTO `GroupFile` (`id`,`parentId`,`name`,`createDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupFile entity) {
        // Binding follows the column order of the statement; for example id 12, parentId 0, null
        // name and createDate 9 bind as 12, 0, NULL, 9.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getCreateDate());
      }
    };
    this.__deletionAdapterOfGroupFile = new EntityDeletionOrUpdateAdapter<GroupFile>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id; the other fields of the passed entity play no part.
        return "DELETE FROM `GroupFile` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupFile entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfGroupFile = new EntityDeletionOrUpdateAdapter<GroupFile>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE, bound from the same value, so the key does not
        // change; OR ABORT ends the statement with an error on a constraint violation.
        return "UPDATE OR ABORT `GroupFile` SET `id` = ?,`parentId` = ?,`name` = ?,`createDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupFile entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getCreateDate());
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void delete(final GroupFile groupFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupFile.handle(groupFile);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits when setTransactionSuccessful was reached and otherwise
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final GroupFile groupFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id reported for the inserted row is held in _result so it can be returned after the
      // transaction is ended.
      final long _result = __insertionAdapterOfGroupFile.insertAndReturnId(groupFile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GroupFile> loadAllGroupFiles() {
    final String _sql = "SELECT * FROM GroupFile ORDER BY ID";
    // Zero bind arguments; release in the finally block gives the statement back once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      // Capacity is sized from the row count so the list need not grow while filling.
      final List<GroupFile> _result = new ArrayList<GroupFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupFile _item;
        _item = new GroupFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentId;
        // parentId is read with getInt to match the int local it is stored in.
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        // A NULL name column becomes a null name on the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        _result.add(_item);
      }
      // When no rows exist the loop does not run and an empty list is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupFile> loadGroupFileById(final int id) {
    final String _sql = "SELECT * FROM GroupFile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final List<GroupFile> _result = new ArrayList<GroupFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupFile _item;
        _item = new GroupFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final GroupFile groupFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupFile.handle(groupFile);
      // The update adapter reports how many rows changed, but that count is not passed on, so
      // updating a missing id is silent.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list: none of the GroupFile columns needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
