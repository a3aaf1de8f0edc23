package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupAudio;
import com.elrelin.caculator.lock.data.dao.GroupAudioDao;

import java.util.ArrayList;
import java.util.List;

/** The audio groups, by the group they sit in. */
public class GroupAudioService {
    private final GroupAudioDao dao;

    public GroupAudioService(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getGroupAudioDao();
    }

    /** The groups in a group; at the top (-1), those with no parent group (0, as the vault makes them). */
    public List<GroupAudio> getGroups(int parentId) {
        return DatabaseCall.run(() -> {
            List<GroupAudio> groups = new ArrayList<>();
            for (GroupAudio group : dao.loadAllGroupAudios()) {
                if (group.getParentId() == parentId || parentId == -1 && group.getParentId() == 0) {
                    groups.add(group);
                }
            }
            return groups;
        });
    }
}
