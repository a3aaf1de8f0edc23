/*
 * Stores and reads HideVideo rows in a SQLite table through Room, implementing HideVideoDao on top
 * of one RoomDatabase. The constructor builds five reusable statement holders: an insert adapter,
 * delete and update adapters keyed on id, and two shared statements for delete-by-id and
 * regrouping. The write methods draw on these, and each wraps its work in a transaction that
 * commits only if the statement finishes without throwing. Read methods instead acquire a pooled
 * RoomSQLiteQuery and run it to a Cursor. They map each row's twelve columns onto a new HideVideo
 * by column name, then close the cursor and release the query in finally. Rows are grouped by
 * beyondGroupId, which the count, group listing, first-in-group and updateFolder methods all key
 * on.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.HideVideo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class HideVideoDao_Impl implements HideVideoDao {
  /**
   * Database that every statement and query in this class runs against; all five holders below are
   * bound to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Binds all twelve HideVideo columns and is reused by every insert call.
   */
  private final EntityInsertionAdapter<HideVideo> __insertionAdapterOfHideVideo;

  /**
   * Deletes by matching only the id column, so the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<HideVideo> __deletionAdapterOfHideVideo;

  /**
   * Rewrites every column of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<HideVideo> __updateAdapterOfHideVideo;

  /**
   * Shared statements are handed out by acquire and must be given back with release after use,
   * which the methods below do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHideVideoById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolder;

  /**
   * Only stores the database and builds the holders; each holder's SQL is compiled when its
   * statement is acquired, not here.
   */
  public HideVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideVideo = new EntityInsertionAdapter<HideVideo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an object whose id is still 0 is not
        // inserted with 0 as its key. With OR REPLACE, an object whose nonzero id already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `HideVideo` (`id`,`beyondGroupId`,`title`,`album`,`artist`,`oldPathUrl`,`displayName`,`mimeType`,`duration`,`newPathUrl`,`size`,`moveDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideVideo value) {
        // Parameter positions follow the column list in createQuery: id is 1, beyondGroupId 2, and
        // so on up to moveDate at 12. Reordering either side without the other puts values in the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        // String fields bind NULL explicitly when null rather than passing null to bindString. The
        // long and int fields always bind a number.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtist());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOldPathUrl());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMimeType());
        }
        stmt.bindLong(9, value.getDuration());
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNewPathUrl());
        }
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getMoveDate());
      }
    };
    this.__deletionAdapterOfHideVideo = new EntityDeletionOrUpdateAdapter<HideVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HideVideo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideVideo value) {
        // Only the id is bound; if it matches no row, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHideVideo = new EntityDeletionOrUpdateAdapter<HideVideo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw, which then rolls
        // back the transaction opened in update.
        return "UPDATE OR ABORT `HideVideo` SET `id` = ?,`beyondGroupId` = ?,`title` = ?,`album` = ?,`artist` = ?,`oldPathUrl` = ?,`displayName` = ?,`mimeType` = ?,`duration` = ?,`newPathUrl` = ?,`size` = ?,`moveDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideVideo value) {
        // Position 1 sets id to the object's own id and position 13 repeats it in the WHERE
        // clause, so the row keeps its key. An id with no matching row updates nothing.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtist());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOldPathUrl());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMimeType());
        }
        stmt.bindLong(9, value.getDuration());
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNewPathUrl());
        }
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getMoveDate());
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteHideVideoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as delete(HideVideo), but it takes the id directly, so no HideVideo object
        // has to be built.
        final String _query = "DELETE FROM HideVideo WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is the new group and the second the row id, which is the binding
        // order updateFolder uses.
        final String _query = "UPDATE HideVideo SET beyondGroupId=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final HideVideo hideVideo) {
    // Checks that no suspending Room transaction is active before this blocking work begins.
    __db.assertNotSuspendingTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfHideVideo.handle(hideVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHideVideoById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The statement is released in finally even
    // when execution throws, so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHideVideoById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that does not exist is a silent
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHideVideoById.release(_stmt);
    }
  }

  @Override
  public int getSizeGroupVideoByGroupId(final int folder) {
    // COUNT always yields exactly one row, so a group with no videos returns 0 through the COUNT
    // itself. The else branch only guards an empty cursor.
    final String _sql = "SELECT COUNT(id) FROM HideVideo WHERE beyondGroupId = ?";
    // Pooled query with one argument slot. Release in finally returns it to the pool, and it must
    // not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, folder);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public long insert(final HideVideo hideVideo) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row. The id is not written back into
      // hideVideo here.
      _result = __insertionAdapterOfHideVideo.insertAndReturnId(hideVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public boolean isHideVideoExist(final String newPath) {
    // EXISTS yields a single row holding 1 or 0, which is turned into a boolean below.
    final String _sql = "SELECT EXISTS(SELECT * FROM HideVideo WHERE newPathUrl = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null path binds NULL, and newPathUrl = NULL is never true in SQL. So a null argument
    // returns false even when rows have a null newPathUrl.
    if (newPath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, newPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as true.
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
  public List<HideVideo> loadAllHideVideos() {
    // Sorted by ascending id; SQL identifiers are case-insensitive, so ID names the id column.
    final String _sql = "SELECT * FROM HideVideo ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<HideVideo> _result = new ArrayList<HideVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HideVideo _item;
        _item = new HideVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        // beyondGroupId is read as an int, while id, duration, size and moveDate are read as
        // longs.
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        // Text columns check isNull first so a stored NULL becomes a null field. Numeric columns
        // are read with no null check.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _item.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _item.setArtist(_tmpArtist);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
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
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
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

  @Override
  public List<HideVideo> loadHideVideoByBeyondGroupId(final long beyondGroupId) {
    final String _sql = "SELECT * FROM HideVideo WHERE beyondGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The group id is a long here, while loadHideVideoFirst and getSizeGroupVideoByGroupId take an
    // int; all three bind it with bindLong.
    _statement.bindLong(1, beyondGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final List<HideVideo> _result = new ArrayList<HideVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HideVideo _item;
        _item = new HideVideo();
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
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _item.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _item.setArtist(_tmpArtist);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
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
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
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

  @Override
  public HideVideo loadHideVideoById(final int id) {
    // Only the first matching row is mapped, and the method returns null when no row has this id.
    final String _sql = "SELECT * FROM HideVideo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final HideVideo _result;
      if (_cursor.moveToFirst()) {
        _result = new HideVideo();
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
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _result.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _result.setArtist(_tmpArtist);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _result.setOldPathUrl(_tmpOldPathUrl);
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
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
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

  @Override
  public HideVideo loadHideVideoFirst(final int folder) {
    // Ascending moveDate with LIMIT 1 picks the row with the smallest moveDate in the group. Among
    // rows with equal moveDate, which one comes back is not fixed.
    final String _sql = "SELECT * FROM HideVideo WHERE beyondGroupId = ? ORDER BY moveDate LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, folder);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final HideVideo _result;
      // An empty group yields no row, so the method returns null and callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new HideVideo();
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
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _result.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _result.setArtist(_tmpArtist);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _result.setOldPathUrl(_tmpOldPathUrl);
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
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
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

  @Override
  public void update(final HideVideo hideVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure here throws from the OR ABORT statement, so the transaction ends
      // without being marked successful and rolls back.
      __updateAdapterOfHideVideo.handle(hideVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolder(final long id, final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolder.acquire();
    // groupId goes to parameter 1 (the SET) and id to parameter 2 (the WHERE). For example,
    // updateFolder(7, 3) runs UPDATE HideVideo SET beyondGroupId=3 WHERE id = 7.
    _stmt.bindLong(1, groupId);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // An id that matches no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolder.release(_stmt);
    }
  }

  /**
   * Empty because every column maps to a String, int or long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
