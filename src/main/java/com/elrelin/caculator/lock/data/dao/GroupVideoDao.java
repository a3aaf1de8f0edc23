/*
 * Declares video-group data access: single-row insert, update and delete, a rename by id, lookups
 * by id or name, existence checks, and VideoAlbum results by id or as a list.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.VideoAlbum;

import java.util.List;

public interface GroupVideoDao {

	long insert(GroupVideo groupVideo);

	void delete(GroupVideo groupVideo);

	void update(GroupVideo groupVideo);

	void updateAlbumName(String name, long id);

	List<GroupVideo> loadAllGroupVideos();

	String getGroupNameById(long id);

	GroupVideo getGroupVideoByName(String name);

	boolean isExistsGroupName(String name);

	void deleteGroupVideoById(long id);

	List<GroupVideo> loadGroupVideoById(int id);

	/**
	 * Looks up the VideoAlbum for one group id.
	 */
	VideoAlbum loadVideoAlbumById(long id);

	List<VideoAlbum> getListVideoAlbum();
}
