/*
 * Room relation result that pairs one embedded Contact with every Phone row whose idcontact column
 * equals the contact's id column, plus a content comparison between two such pairs.
 */
package com.elrelin.caculator.lock.data;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.Collections;
import java.util.List;

public class ContactWithPhones {
    @Embedded
    public Contact contact;
    @Relation(
            parentColumn = "id",
            entityColumn = "idcontact",
            entity = Phone.class
    )
    public List<Phone> phoneList;

    /**
     * Sorts both phone lists in place by number, which reorders both the argument's list and this
     * object's list. It then compares them position by position with Phone.checkEqual and finally
     * compares contact name and relationship. For example, numbers [B, A] and [A, B] both become
     * [A, B] and match. Lists of different sizes return false; a null list or number throws.
     */
    public boolean checkEqual(ContactWithPhones contactWithPhones) {
        Collections.sort(contactWithPhones.phoneList, (lhs, rhs) -> {
            if (lhs.getNumber().compareTo(rhs.getNumber()) == 0) return 0;
            if (lhs.getNumber().compareTo(rhs.getNumber()) > 0) return 1;
            return -1;
        });
        Collections.sort(this.phoneList, (lhs, rhs) -> {
            if (lhs.getNumber().compareTo(rhs.getNumber()) == 0) return 0;
            if (lhs.getNumber().compareTo(rhs.getNumber()) > 0) return 1;
            return -1;
        });

        if (this.phoneList.size() == contactWithPhones.phoneList.size()) {
            for (int i = 0; i < this.phoneList.size(); i++) {
                if (!this.phoneList.get(i).checkEqual(contactWithPhones.phoneList.get(i)))
                    return false;
            }
        } else {
            return false;
        }

        return this.contact.getName().equals(contactWithPhones.contact.getName())
                && this.contact.getRelationship().equals(contactWithPhones.contact.getRelationship());
    }

    public ContactWithPhones(Contact contact, List<Phone> phoneList) {
        this.contact = contact;
        this.phoneList = phoneList;
    }

    public ContactWithPhones() {

    }
}
