package com.elrelin.caculator.lock.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.Phone;

import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the shape Room generates for Phone.
 */
public final class PhoneDao_Impl implements PhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Phone> __insertionAdapterOfPhone;

  private final EntityDeletionOrUpdateAdapter<Phone> __deletionAdapterOfPhone;

  public PhoneDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhone = new EntityInsertionAdapter<Phone>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Phone` (`id`,`number`,`phonetype`,`idcontact`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Phone value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getPhonetype() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhonetype());
        }
        if (value.getIdcontact() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdcontact());
        }
      }
    };
    this.__deletionAdapterOfPhone = new EntityDeletionOrUpdateAdapter<Phone>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Phone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Phone value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final List<Phone> phones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhone.insert(phones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Phone> phones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhone.handleMultiple(phones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
