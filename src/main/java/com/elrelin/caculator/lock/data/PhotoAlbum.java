/*
 * Room relation result that loads one GroupImage together with every HideImage whose beyondGroupId
 * equals that group's id.
 */
package com.elrelin.caculator.lock.data;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PhotoAlbum {

    @Embedded
    public GroupImage groupImage;
    @Relation(parentColumn = "id", entityColumn = "beyondGroupId", entity = HideImage.class)
    public List<HideImage> hideImages;

}
