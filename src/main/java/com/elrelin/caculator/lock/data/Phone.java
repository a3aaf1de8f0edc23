/*
 * Room row for one phone number, storing the number, its type and the owning contact's id as
 * strings, plus a field-by-field comparison that ContactWithPhones uses when matching contacts.
 */
package com.elrelin.caculator.lock.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * idcontact holds the Contact id. There is no foreign key, so deleting a Contact leaves its Phone
 * rows: callers delete them through PhoneDao.
 */
@Entity
public class Phone {
    @PrimaryKey
    @NonNull
    private String id;
    @ColumnInfo(name = "number")
    private String number;
    @ColumnInfo(name = "phonetype")
    private String phonetype;
    @ColumnInfo(name = "idcontact")
    private String idcontact;

    public Phone() {
    }

    /**
     * Compares type, number and idcontact but not id, so two rows with different ids and the same
     * values count as equal. A null field on this object throws once the comparison reaches it; a
     * null field on the argument only gives false.
     */
    public boolean checkEqual(Phone phone) {
        return this.phonetype.equals(phone.getPhonetype())
                && this.number.equals(phone.getNumber())
                && this.idcontact.equals(phone.idcontact);
    }

    public String getId() {
        return id;
    }

    public String getIdcontact() {
        return idcontact;
    }

    public String getNumber() {
        return number;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcontact(String idcontact) {
        this.idcontact = idcontact;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    @Ignore
    public Phone(String id, String number, String phonetype, String idcontact) {
        this.id = id;
        this.number = number;
        this.phonetype = phonetype;
        this.idcontact = idcontact;
    }
}
