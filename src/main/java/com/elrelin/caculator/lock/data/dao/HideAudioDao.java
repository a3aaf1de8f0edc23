/*
 * Declares the operations on HideAudio records: insert returning a long id, update, delete, an
 * existence check by path, and loads of all, by id or by beyondGroupId.
 */
package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.HideAudio;

import java.util.List;

public interface HideAudioDao {
    void delete(HideAudio hideAudio);

    long insert(HideAudio hideAudio);

    boolean isHideAudioExist(String path);

    List<HideAudio> loadAllHideAudios();

    List<HideAudio> loadHideAudioByBeyondGroupId(int beyondGroupId);

    HideAudio loadHideAudioById(int id);

    void update(HideAudio hideAudio);
}
