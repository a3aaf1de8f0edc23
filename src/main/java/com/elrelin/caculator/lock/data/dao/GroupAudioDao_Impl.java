/*
 * Stores and reads GroupAudio rows in a Room database. The constructor builds three statement
 * adapters, each pairing a fixed SQL string with a bind method that copies entity fields into
 * numbered parameters. Insert, delete and update each run their adapter inside a transaction that
 * commits only when the adapter returns without throwing. The two queries turn every cursor row
 * into a new GroupAudio through its setters and return a list that is empty when nothing matches.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.GroupAudio;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupAudioDao_Impl implements GroupAudioDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupAudio> __insertionAdapterOfGroupAudio;

  private final EntityDeletionOrUpdateAdapter<GroupAudio> __deletionAdapterOfGroupAudio;

  private final EntityDeletionOrUpdateAdapter<GroupAudio> __updateAdapterOfGroupAudio;

  public GroupAudioDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupAudio = new EntityInsertionAdapter<GroupAudio>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the insert carries no caller-chosen id, while any
        // other id is written as given; OR REPLACE removes a row that clashes on a unique key,
        // such as an existing id, instead of failing.
        return "INSERT OR REPLACE INTO `GroupAudio` (`id`,`parentId`,`name`,`createDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupAudio entity) {
        // Parameters follow the column list: an entity with id 0, parentId 3, name "a" and
        // createDate 5 becomes (NULL, 3, 'a', 5) after nullif.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        // A null name is bound as SQL NULL explicitly instead of going through bindString.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getCreateDate());
      }
    };
    this.__deletionAdapterOfGroupAudio = new EntityDeletionOrUpdateAdapter<GroupAudio>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row; a GroupAudio whose id matches no row deletes
        // nothing.
        return "DELETE FROM `GroupAudio` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupAudio entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfGroupAudio = new EntityDeletionOrUpdateAdapter<GroupAudio>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint clash. The id is written back unchanged, so
        // the row keeps its key and every other column takes the entity's values.
        return "UPDATE OR ABORT `GroupAudio` SET `id` = ?,`parentId` = ?,`name` = ?,`createDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupAudio entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getCreateDate());
        // The fifth parameter is the WHERE key, bound from the same id as the first.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void delete(final GroupAudio groupAudio) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupAudio.handle(groupAudio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final GroupAudio groupAudio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported for the inserted row; the value is taken before endTransaction
      // runs in the finally block.
      final long _result = __insertionAdapterOfGroupAudio.insertAndReturnId(groupAudio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GroupAudio> loadAllGroupAudios() {
    // Rows come back in ascending id order; SQLite matches column names without regard to case, so
    // ID refers to the id column.
    final String _sql = "SELECT * FROM GroupAudio ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop, and a missing column makes
      // the lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final List<GroupAudio> _result = new ArrayList<GroupAudio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupAudio _item;
        _item = new GroupAudio();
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
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupAudio> loadGroupAudioById(final int id) {
    final String _sql = "SELECT * FROM GroupAudio WHERE id = ?";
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
      final List<GroupAudio> _result = new ArrayList<GroupAudio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupAudio _item;
        _item = new GroupAudio();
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
  public void update(final GroupAudio groupAudio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupAudio.handle(groupAudio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, since every column maps to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
