package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.elrelin.caculator.lock.data.Phone;

import java.util.List;

/**
 * Phone numbers of the private contacts; idcontact is the Contact id.
 */
@Dao
public interface PhoneDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Phone> phones);

    @Delete
    void delete(List<Phone> phones);
}
