/*
 * Maps GroupImage rows (id, parentId, name, createDate) to and from SQLite through Room. Inserts,
 * updates and deletes go through adapters built once in the constructor. updateAlbumName borrows a
 * shared prepared statement and hands it back after each call. Each read binds its arguments,
 * looks up column indexes by name and copies each row into a new GroupImage. getListPhotoAlbum is
 * the only read that touches two tables: it collects album ids, lets the private relation loader
 * fill one HideImage list per id by matching beyondGroupId, and then pairs each GroupImage with
 * its list as a PhotoAlbum, all inside one transaction.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.PhotoAlbum;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.collection.LongSparseArray;

/**
 * Room DAO for the GroupImage table. Every write runs in its own transaction, and every query
 * closes its cursor and releases its statement in a finally block.
 */
public final class GroupImageDao_Impl implements GroupImageDao {
  /**
   * Database that every statement, query and transaction below runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole GroupImage with INSERT OR REPLACE; used only by insert.
   */
  private final EntityInsertionAdapter<GroupImage> __insertionAdapterOfGroupImage;

  /**
   * Deletes by primary id; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<GroupImage> __deletionAdapterOfGroupImage;

  /**
   * Rewrites every column of the row whose id matches; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<GroupImage> __updateAdapterOfGroupImage;

  /**
   * Compiled name-only update, borrowed and returned on each updateAlbumName call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlbumName;

  /**
   * Builds each adapter once, so the same statements are reused across calls instead of being
   * prepared again for every write.
   */
  public GroupImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupImage = new EntityInsertionAdapter<GroupImage>(__db) {
      @Override
      public String createQuery() {
        // Example: a GroupImage with id 0 binds NULL for id through nullif, so the row is inserted
        // without an explicit id. With id 7, a row whose key conflicts with 7 is replaced rather
        // than making the insert fail.
        return "INSERT OR REPLACE INTO `GroupImage` (`id`,`parentId`,`name`,`createDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getCreateDate());
      }
    };
    this.__deletionAdapterOfGroupImage = new EntityDeletionOrUpdateAdapter<GroupImage>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the passed object are ignored.
        // Deleting an object whose id matches no row changes nothing.
        return "DELETE FROM `GroupImage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupImage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGroupImage = new EntityDeletionOrUpdateAdapter<GroupImage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the transaction around the update in
        // update() is rolled back.
        return "UPDATE OR ABORT `GroupImage` SET `id` = ?,`parentId` = ?,`name` = ?,`createDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getCreateDate());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAlbumName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the name column of the row with that id and leaves the other columns as
        // they are.
        final String _query = "UPDATE GroupImage SET name=? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the inserted row, which is how a caller passing id
   * 0 learns the id the row got.
   */
  @Override
  public long insert(final GroupImage groupImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally, so an exception
      // leaves the transaction unmarked and endTransaction rolls it back.
      final long _result = __insertionAdapterOfGroupImage.insertAndReturnId(groupImage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with groupImage's id inside its own transaction; the count of deleted rows is
   * not reported back.
   */
  @Override
  public void delete(final GroupImage groupImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupImage.handle(groupImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has groupImage's id; if no row has that id, nothing changes and
   * no error is raised.
   */
  @Override
  public void update(final GroupImage groupImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupImage.handle(groupImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the name of the row with the given id. A null name writes SQL NULL, and an id with no row
   * updates nothing without an error.
   */
  @Override
  public void updateAlbumName(final String name, final long id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound to the shared statement before the transaction opens; binding does not
    // touch the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlbumName.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, in finally, so the shared statement is returned even
      // when executeUpdateDelete throws.
      __preparedStmtOfUpdateAlbumName.release(_stmt);
    }
  }

  /**
   * Reads every row in whatever order SQLite returns them, since there is no ORDER BY. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<GroupImage> loadAllGroupImage() {
    final String _sql = "SELECT * FROM GroupImage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once before the loop and throw if a column is missing, so a
      // table without these columns fails here rather than mid-row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      // getCount sizes the list to the exact number of rows, so the list does not need to grow.
      final List<GroupImage> _result = new ArrayList<GroupImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupImage _item;
        _item = new GroupImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentId;
        // parentId is read with getInt to match setParentId's int parameter, while id is read as a
        // long.
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        // A NULL name in the row becomes a null name on the object.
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

  /**
   * Same row mapping as loadAllGroupImage, but sorted by id ascending. SQL identifiers ignore
   * case, so ID names the id column.
   */
  @Override
  public List<GroupImage> loadAllGroupImages() {
    final String _sql = "SELECT * FROM GroupImage ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final List<GroupImage> _result = new ArrayList<GroupImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupImage _item;
        _item = new GroupImage();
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

  /**
   * Returns one PhotoAlbum per GroupImage row, ordered by createDate, each carrying the HideImage
   * rows whose beyondGroupId equals that album's id.
   */
  @Override
  public List<PhotoAlbum> getListPhotoAlbum() {
    final String _sql = "SELECT * FROM GroupImage ORDER BY createDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans both the album query and the HideImage query, so both reads see the
    // same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
        // Keys are album ids and values are the lists the relation loader fills. Putting an empty
        // list in for every id first means an album with no images still gets a list.
        final LongSparseArray<ArrayList<HideImage>> _collectionHideImages = new LongSparseArray<ArrayList<HideImage>>();
        // First pass over the albums: collects each id once; the get check skips ids already
        // present.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionHideImages.get(_tmpKey) == null) {
              _collectionHideImages.put(_tmpKey, new ArrayList<HideImage>());
            }
          }
        }
        // Rewinds to before the first row so the second pass visits every album again.
        _cursor.moveToPosition(-1);
        // Example: albums 3 and 5 with HideImage rows whose beyondGroupId is 3, 3 and 9 leave list
        // 3 with two images and list 5 empty. The row for 9 is dropped because no album has that
        // id.
        __fetchRelationshipHideImageAscomElrelinCaculatorLockDataHideImage(_collectionHideImages);
        final List<PhotoAlbum> _result = new ArrayList<PhotoAlbum>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PhotoAlbum _item;
          final GroupImage _tmpGroupImage;
          // groupImage is left null only when all four columns are NULL; otherwise a GroupImage is
          // built from the row.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreateDate)) {
            _tmpGroupImage = null;
          } else {
            _tmpGroupImage = new GroupImage();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpGroupImage.setId(_tmpId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            _tmpGroupImage.setParentId(_tmpParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpGroupImage.setName(_tmpName);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _tmpGroupImage.setCreateDate(_tmpCreateDate);
          }
          final ArrayList<HideImage> _tmpHideImagesCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpHideImagesCollection = _collectionHideImages.get(_tmpKey_1);
          } else {
            _tmpHideImagesCollection = null;
          }
          ArrayList<HideImage> _tmpHideImages = null;
          // A row with a NULL id gets a fresh empty list, so hideImages is never null in the
          // result.
          if (_tmpHideImagesCollection == null) {
            _tmpHideImages = new ArrayList<HideImage>();
          } else {
            _tmpHideImages = _tmpHideImagesCollection;
          }
          _item = new PhotoAlbum();
          _item.groupImage = _tmpGroupImage;
          _item.hideImages = _tmpHideImages;
          _result.add(_item);
        }
        // The transaction is marked successful only after every PhotoAlbum is built, so a failure
        // in either query leaves it unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose name matches, or null when there is none. With no ORDER BY, which
   * of several same-named rows comes first is not fixed. A null name binds NULL, and name = NULL
   * is never true in SQL, so it returns null.
   */
  @Override
  public GroupImage getGroupImageByName(final String name) {
    final String _sql = "SELECT * FROM GroupImage WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final GroupImage _result;
      if (_cursor.moveToFirst()) {
        _result = new GroupImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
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
  public boolean isExistsGroupName(final String name) {
    // EXISTS yields a single row holding 0 or 1, mapped to false or true; the else branch covers a
    // cursor with no rows. A null name gives false for the same NULL comparison reason as
    // getGroupImageByName.
    final String _sql = "SELECT EXISTS(SELECT * FROM GroupImage WHERE name = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns null both when no row has that id and when the row's name is NULL, so a caller cannot
   * tell these two cases apart from the result.
   */
  @Override
  public String getGroupNameById(final long id) {
    final String _sql = "SELECT name FROM GroupImage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
   * Reports whether any row has the given id, using the same EXISTS pattern as isExistsGroupName.
   */
  @Override
  public boolean isExistsGroup(final long id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM GroupImage WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns every row with that id as a list, which is empty when none match. The int id is
   * widened to long when bound.
   */
  @Override
  public List<GroupImage> loadListGroupImageById(final int id) {
    final String _sql = "SELECT * FROM GroupImage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final List<GroupImage> _result = new ArrayList<GroupImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupImage _item;
        _item = new GroupImage();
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

  /**
   * Same lookup as loadListGroupImageById, but returns only the first matching row, or null when
   * there is none.
   */
  @Override
  public GroupImage loadGroupImageById(final int id) {
    final String _sql = "SELECT * FROM GroupImage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final GroupImage _result;
      if (_cursor.moveToFirst()) {
        _result = new GroupImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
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
   * Fills the lists already stored in _map, in place, with HideImage rows whose beyondGroupId
   * equals a key. It returns nothing, so callers read the results from the lists they put in. An
   * empty map skips the query.
   */
  private void __fetchRelationshipHideImageAscomElrelinCaculatorLockDataHideImage(
      final LongSparseArray<ArrayList<HideImage>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are fetched in batches of 999
    if (_map.size() > 999) {
      // Each key becomes one bound parameter, and 999 is SQLite's long-standing default limit on
      // parameters per statement. Example: 2100 keys go out as batches of 999, 999 and 102.
      LongSparseArray<ArrayList<HideImage>> _tmpCollection = new LongSparseArray<ArrayList<HideImage>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch holds the same list objects as _map, so rows added during a recursive call end
        // up in the caller's lists.
        _tmpCollection.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch has at most 999 keys, so the recursive call takes the query path below
        // rather than splitting the batch again.
        if (_tmpIndex == 999) {
          __fetchRelationshipHideImageAscomElrelinCaculatorLockDataHideImage(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<HideImage>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys that did not fill a whole batch.
      if(_tmpIndex > 0) {
        __fetchRelationshipHideImageAscomElrelinCaculatorLockDataHideImage(_tmpCollection);
      }
      return;
    }
    // Columns are selected in a fixed order so that the indexes 0 to 8 set below match them
    // without lookups by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`beyondGroupId`,`title`,`displayName`,`mimeType`,`oldPathUrl`,`newPathUrl`,`size`,`moveDate` FROM `HideImage` WHERE `beyondGroupId` IN (");
    final int _inputSize = _map.size();
    // Writes one comma-separated placeholder per key, so three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's key order, starting at 1, SQLite's first parameter
    // index.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "beyondGroupId");
      // Without a beyondGroupId column no row can be matched to an album, so the method returns
      // and leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBeyondGroupId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDisplayName = 3;
      final int _cursorIndexOfMimeType = 4;
      final int _cursorIndexOfOldPathUrl = 5;
      final int _cursorIndexOfNewPathUrl = 6;
      final int _cursorIndexOfSize = 7;
      final int _cursorIndexOfMoveDate = 8;
      while (_cursor.moveToNext()) {
        // Rows whose beyondGroupId is NULL or is not a key in _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<HideImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final HideImage _item_1 = new HideImage();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final int _tmpBeyondGroupId;
            // The setter takes an int, while the same column is read as a long above for the map
            // lookup.
            _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
            _item_1.setBeyondGroupId(_tmpBeyondGroupId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item_1.setDisplayName(_tmpDisplayName);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            _item_1.setMimeType(_tmpMimeType);
            final String _tmpOldPathUrl;
            if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
              _tmpOldPathUrl = null;
            } else {
              _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
            }
            _item_1.setOldPathUrl(_tmpOldPathUrl);
            final String _tmpNewPathUrl;
            if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
              _tmpNewPathUrl = null;
            } else {
              _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
            }
            _item_1.setNewPathUrl(_tmpNewPathUrl);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item_1.setSize(_tmpSize);
            final long _tmpMoveDate;
            _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
            _item_1.setMoveDate(_tmpMoveDate);
            // Appends to the shared list, so the images for one album keep the order in which the
            // cursor returned them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * None of the mappings here use a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
