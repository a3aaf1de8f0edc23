package com.elrelin.caculator.lock.model;

import com.elrelin.caculator.lock.data.Contact;

/**
 * A contact row of the contact lists: the stored contact plus a selection flag. An empty id marks
 * a section title row.
 */
public class ContactModel extends Contact {
    private boolean selected;

    public ContactModel() {
    }

    public ContactModel(String id, String name, String relationship, boolean profile, boolean favorite,
                        boolean selected) {
        super(id, name, relationship, profile, favorite);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
