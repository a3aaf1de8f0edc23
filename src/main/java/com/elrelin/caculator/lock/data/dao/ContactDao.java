package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.ContactWithPhones;

import java.util.List;

/**
 * The private contacts. Their phones are read with them as ContactWithPhones.
 */
@Dao
public interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Contact contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Contact> contacts);

    @Delete
    void delete(Contact contact);

    @Update
    void update(Contact contact);

    @Transaction
    @Query("SELECT * FROM Contact WHERE id = :id")
    ContactWithPhones getContactWithPhones(String id);

    @Transaction
    @Query("SELECT * FROM Contact ORDER BY name")
    List<ContactWithPhones> getListContactWithPhones();
}
