package com.elrelin.caculator.lock.data;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A video group with every HideVideo whose beyondGroupId equals the group's id.
 */
public class VideoAlbum {

    @Embedded
    public GroupVideo groupVideo;
    @Relation(parentColumn = "id", entityColumn = "beyondGroupId", entity = HideVideo.class)
    public List<HideVideo> hideVideos;

}
