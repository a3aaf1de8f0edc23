/*
 * Declares data-access operations for GroupImage rows: lookups by id or name, existence checks,
 * renaming, a PhotoAlbum listing, and insert, delete and update.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.PhotoAlbum;

import java.util.List;

public interface GroupImageDao {

    List<GroupImage> loadAllGroupImage();

    /**
     * Returns one GroupImage, unlike loadListGroupImageById, which returns a list for the same int
     * id.
     */
    GroupImage loadGroupImageById(int id);

    List<GroupImage> loadListGroupImageById(int id);

    List<GroupImage> loadAllGroupImages();

    void updateAlbumName(String newPackageName, long id);

    String getGroupNameById(long id);

    GroupImage getGroupImageByName(String id);

    boolean isExistsGroup(long id);

    boolean isExistsGroupName(String name);

    List<PhotoAlbum> getListPhotoAlbum();

    long insert(GroupImage imageItem);

    void delete(GroupImage imageItem);

    void update(GroupImage imageItem);
}
