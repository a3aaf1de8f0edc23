package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.data.Phone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Hand-written in the shape Room generates for Contact.
 */
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

  private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContact;

  public ContactDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Contact` (`id`,`name`,`relationship`,`profile`,`favorite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRelationship() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelationship());
        }
        final int _tmp_4 = value.isProfile() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        final int _tmp_5 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
      }
    };
    this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Contact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Contact` SET `id` = ?,`name` = ?,`relationship` = ?,`profile` = ?,`favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRelationship() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelationship());
        }
        final int _tmp_4 = value.isProfile() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        final int _tmp_5 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfContact.insertAndReturnId(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Contact> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactWithPhones getContactWithPhones(final String id) {
    final String _sql = "SELECT * FROM Contact WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
        final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final HashMap<String, ArrayList<Phone>> _collectionPhoneList = new HashMap<String, ArrayList<Phone>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (_tmpKey != null && !_collectionPhoneList.containsKey(_tmpKey)) {
            _collectionPhoneList.put(_tmpKey, new ArrayList<Phone>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipPhoneAscomElrelinCaculatorLockDataPhone(_collectionPhoneList);
        final ContactWithPhones _result;
        if (_cursor.moveToFirst()) {
          final Contact _tmpContact;
          _tmpContact = new Contact();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpContact.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpContact.setName(_tmpName);
          final String _tmpRelationship;
          if (_cursor.isNull(_cursorIndexOfRelationship)) {
            _tmpRelationship = null;
          } else {
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
          }
          _tmpContact.setRelationship(_tmpRelationship);
          final boolean _tmpProfile;
          _tmpProfile = _cursor.getInt(_cursorIndexOfProfile) != 0;
          _tmpContact.setProfile(_tmpProfile);
          final boolean _tmpFavorite;
          _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
          _tmpContact.setFavorite(_tmpFavorite);
          ArrayList<Phone> _tmpPhoneListCollection = _collectionPhoneList.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpPhoneListCollection == null) {
            _tmpPhoneListCollection = new ArrayList<Phone>();
          }
          _result = new ContactWithPhones(_tmpContact, _tmpPhoneListCollection);
        } else {
          _result = null;
        }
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

  @Override
  public List<ContactWithPhones> getListContactWithPhones() {
    final String _sql = "SELECT * FROM Contact ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
        final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final HashMap<String, ArrayList<Phone>> _collectionPhoneList = new HashMap<String, ArrayList<Phone>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (_tmpKey != null && !_collectionPhoneList.containsKey(_tmpKey)) {
            _collectionPhoneList.put(_tmpKey, new ArrayList<Phone>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipPhoneAscomElrelinCaculatorLockDataPhone(_collectionPhoneList);
        final List<ContactWithPhones> _result = new ArrayList<ContactWithPhones>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Contact _tmpContact;
          _tmpContact = new Contact();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpContact.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpContact.setName(_tmpName);
          final String _tmpRelationship;
          if (_cursor.isNull(_cursorIndexOfRelationship)) {
            _tmpRelationship = null;
          } else {
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
          }
          _tmpContact.setRelationship(_tmpRelationship);
          final boolean _tmpProfile;
          _tmpProfile = _cursor.getInt(_cursorIndexOfProfile) != 0;
          _tmpContact.setProfile(_tmpProfile);
          final boolean _tmpFavorite;
          _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
          _tmpContact.setFavorite(_tmpFavorite);
          ArrayList<Phone> _tmpPhoneListCollection = _collectionPhoneList.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpPhoneListCollection == null) {
            _tmpPhoneListCollection = new ArrayList<Phone>();
          }
          _result.add(new ContactWithPhones(_tmpContact, _tmpPhoneListCollection));
        }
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

  private void __fetchRelationshipPhoneAscomElrelinCaculatorLockDataPhone(
      final HashMap<String, ArrayList<Phone>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999, the bound-argument limit of older SQLite.
    if (_map.size() > 999) {
      HashMap<String, ArrayList<Phone>> _tmpInnerMap = new HashMap<String, ArrayList<Phone>>(999);
      int _tmpIndex = 0;
      for (String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPhoneAscomElrelinCaculatorLockDataPhone(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<Phone>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPhoneAscomElrelinCaculatorLockDataPhone(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`number`,`phonetype`,`idcontact` FROM `Phone` WHERE `idcontact` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idcontact");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<Phone> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final Phone _item_1 = new Phone();
            _item_1.setId(_cursor.getString(0));
            _item_1.setNumber(_cursor.isNull(1) ? null : _cursor.getString(1));
            _item_1.setPhonetype(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item_1.setIdcontact(_cursor.isNull(3) ? null : _cursor.getString(3));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
