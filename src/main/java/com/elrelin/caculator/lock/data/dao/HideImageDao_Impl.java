/*
 * Carries out each HideImageDao operation against the RoomDatabase passed to the constructor. The
 * constructor builds five reusable writers once: insert, delete and update adapters that bind a
 * HideImage's fields to fixed SQL, plus two shared statements for delete-by-id and the folder
 * move. Each write runs in its own transaction, which commits only if the statement returned
 * without throwing. Each read acquires a pooled query and binds its arguments, then walks a cursor
 * into HideImage objects. It closes the cursor and releases the query in a finally block. Bind
 * positions must match the column order of each SQL string, while readers find columns by name.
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

import com.elrelin.caculator.lock.data.HideImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

/**
 * All fields are final and set once in the constructor. The read methods build a fresh query
 * object on each call instead of keeping one.
 */
public final class HideImageDao_Impl implements HideImageDao {
  /**
   * Database that every statement and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole HideImage with INSERT OR REPLACE. It is used by insert alone.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHideImage;

  /**
   * Deletes by primary key and reads nothing from the entity but its id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHideImage;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHideImage;

  /**
   * One compiled DELETE by id, borrowed with acquire and handed back with release on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHideImageById;

  /**
   * One compiled UPDATE of beyondGroupId, borrowed and handed back the same way as the delete
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolder;

  /**
   * Only creates the writer objects; no SQL is executed here.
   */
  public HideImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideImage = new EntityInsertionAdapter<HideImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, which leaves the key for the database to assign.
        // A nonzero id that already exists makes OR REPLACE remove that row and store this one in
        // its place.
        return "INSERT OR REPLACE INTO `HideImage` (`id`,`beyondGroupId`,`title`,`displayName`,`mimeType`,`oldPathUrl`,`newPathUrl`,`size`,`moveDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideImage value) {
        // Placeholder numbers follow the column list above: 1 is id, 2 is beyondGroupId, 3 to 7
        // are the text columns, 8 is size and 9 is moveDate. Adding a column means changing the
        // SQL and this method together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        // Text fields may be null and are then bound as SQL NULL. The numeric fields go through
        // bindLong with no null check.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOldPathUrl());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNewPathUrl());
        }
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getMoveDate());
      }
    };
    this.__deletionAdapterOfHideImage = new EntityDeletionOrUpdateAdapter<HideImage>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row, so the other fields of the passed entity have no effect.
        return "DELETE FROM `HideImage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideImage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHideImage = new EntityDeletionOrUpdateAdapter<HideImage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error, which the
        // caller's transaction then rolls back.
        return "UPDATE OR ABORT `HideImage` SET `id` = ?,`beyondGroupId` = ?,`title` = ?,`displayName` = ?,`mimeType` = ?,`oldPathUrl` = ?,`newPathUrl` = ?,`size` = ?,`moveDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOldPathUrl());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNewPathUrl());
        }
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getMoveDate());
        // The tenth placeholder is the WHERE id. Binding the same id as slot 1 keeps the key
        // unchanged. If no row has this id, nothing is written.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteHideImageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the deleteHideImageById query declared on the interface.
        final String _query = "DELETE FROM HideImage WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new group and the second is the row id. updateFolder binds
        // them in this order even though it receives id first.
        final String _query = "UPDATE HideImage SET beyondGroupId=? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes the stored row with the entity's id inside a transaction. An entity whose id isn't
   * stored changes nothing.
   */
  @Override
  public void delete(final HideImage hideImage) {
    // Room's guard against running this blocking call inside a suspending transaction. The same
    // check opens every method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHideImage.handle(hideImage);
      // Success is marked only after handle returns. An exception skips this line, so
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both paths, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by raw id through the shared statement, with no entity needed.
   */
  @Override
  public void deleteHideImageById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts. It is released in the finally
    // block, which hands it back for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHideImageById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHideImageById.release(_stmt);
    }
  }

  /**
   * Returns how many rows carry this group id. It uses the same SQL as getSizeGroupImageByGroupId,
   * so the two give the same count for the same data.
   */
  @Override
  public int getAllCountGroupId(final int groupId) {
    final String _sql = "SELECT COUNT(id) FROM HideImage WHERE beyondGroupId = ?";
    // Acquires a pooled query with room for one argument. It is released in the finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT yields one row, so the 0 branch covers only an empty cursor. For example, a group
      // holding three images reads 3 from column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the group's rows exactly as getAllCountGroupId does.
   */
  @Override
  public int getSizeGroupImageByGroupId(final int groupId) {
    final String _sql = "SELECT COUNT(id) FROM HideImage WHERE beyondGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row id the insert produced. With an id of 0 that is the newly assigned key; with
   * an existing id, the replacing row keeps that id.
   */
  @Override
  public long insert(final HideImage hideImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId executes the insert and reads back the new row id inside the open
      // transaction.
      final long _result = __insertionAdapterOfHideImage.insertAndReturnId(hideImage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Answers whether any row's newPathUrl equals the argument exactly, with no pattern matching.
   */
  @Override
  public boolean isHideImageExist(final String newPathUrl) {
    final String _sql = "SELECT EXISTS(SELECT * FROM HideImage WHERE newPathUrl = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since newPathUrl = NULL is never true, the result is then
    // false.
    if (newPathUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newPathUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // EXISTS yields 1 or 0, and any nonzero value is taken as true.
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

  /**
   * Reads the whole table in ascending id order. An empty table gives an empty list, not null.
   */
  @Override
  public List<HideImage> loadAllHideImages() {
    final String _sql = "SELECT * FROM HideImage ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of failing on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      // getCount presizes the list to the number of rows the cursor holds.
      final List<HideImage> _result = new ArrayList<HideImage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final HideImage _item;
        // Each row becomes a new HideImage filled through its setters.
        _item = new HideImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        // Text columns are checked with isNull so a stored NULL comes back as a Java null. id,
        // beyondGroupId, size and moveDate are read directly.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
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
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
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

  /**
   * Returns every row of one group in no declared order. An unknown group gives an empty list.
   */
  @Override
  public List<HideImage> loadHideImageByBeyondGroupId(final int groupId) {
    final String _sql = "SELECT * FROM HideImage WHERE beyondGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int group id is bound with bindLong, which widens it without loss.
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final List<HideImage> _result = new ArrayList<HideImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideImage _item;
        _item = new HideImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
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
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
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

  /**
   * Maps rows like loadHideImageByBeyondGroupId, but the SQL caps the result at five. A group of
   * eight images yields five rows, and a group of two yields two.
   */
  @Override
  public List<HideImage> loadHideImageByBeyondGroupIdLimit(final int groupId) {
    final String _sql = "SELECT * FROM HideImage WHERE beyondGroupId = ? LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final List<HideImage> _result = new ArrayList<HideImage>(_cursor.getCount());
      // The loop ends after at most five rows because the cursor holds no more.
      while(_cursor.moveToNext()) {
        final HideImage _item;
        _item = new HideImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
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
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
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

  /**
   * Returns the row with this id, or null when there is none. Only the cursor's first row is read.
   */
  @Override
  public HideImage loadHideImageById(final int id) {
    final String _sql = "SELECT * FROM HideImage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final HideImage _result;
      // moveToFirst is false for an empty result, which is where the null return comes from.
      if(_cursor.moveToFirst()) {
        _result = new HideImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _result.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _result.setMimeType(_tmpMimeType);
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
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _result.setMoveDate(_tmpMoveDate);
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
   * Returns the group's row with the smallest moveDate, or null for an empty group. For rows with
   * moveDate 300, 100 and 200, it returns the one with 100.
   */
  @Override
  public HideImage loadHideImageFirst(final int groupId) {
    final String _sql = "SELECT * FROM HideImage WHERE beyondGroupId = ? ORDER BY moveDate LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final HideImage _result;
      // LIMIT 1 leaves at most one row, so reading the first row is enough.
      if(_cursor.moveToFirst()) {
        _result = new HideImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _result.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _result.setMimeType(_tmpMimeType);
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
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _result.setMoveDate(_tmpMoveDate);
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
   * Rewrites every column of the stored row with the entity's id inside a transaction. A
   * constraint failure rolls the update back.
   */
  @Override
  public void update(final HideImage hideImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHideImage.handle(hideImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves one row to another group by setting only beyondGroupId; all other columns keep their
   * values.
   */
  @Override
  public void updateFolder(final long id, final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolder.acquire();
    int _argIndex = 1;
    // Placeholder 1 is beyondGroupId and 2 is id, matching the SQL. The arguments are therefore
    // bound in reverse of the parameter order.
    _stmt.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The single UPDATE runs in a transaction, so it commits or rolls back as a unit, as the other
    // writes do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is handed back whether or not the
      // update succeeded.
      __preparedStmtOfUpdateFolder.release(_stmt);
    }
  }

  /**
   * Reports that no type converters are needed, since every column is bound and read as a long,
   * int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
