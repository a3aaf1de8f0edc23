package com.elrelin.caculator.lock.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A private contact; its phones are Phone rows whose idcontact is this id.
 */
@Entity(tableName = "Contact")
public class Contact {
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String relationship;
    private boolean profile;
    private boolean favorite;

    public Contact() {
    }

    @Ignore
    public Contact(String id, String name, String relationship, boolean profile, boolean favorite) {
        this.id = id;
        this.name = name;
        this.relationship = relationship;
        this.profile = profile;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public boolean isProfile() {
        return profile;
    }

    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
