package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;

import java.util.ArrayList;
import java.util.List;

/** The video groups, by the group they sit in. */
public class GroupVideoService {
    private final GroupVideoDao dao;

    public GroupVideoService(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getGroupVideoDao();
    }

    /** The groups in a group; at the top (-1), those with no parent group (0, as the vault makes them). */
    public List<GroupVideo> getVideosByGroup(int parentId) {
        return DatabaseCall.run(() -> {
            List<GroupVideo> groups = new ArrayList<>();
            for (GroupVideo group : dao.loadAllGroupVideos()) {
                if (group.getParentId() == parentId || parentId == -1 && group.getParentId() == 0) {
                    groups.add(group);
                }
            }
            return groups;
        });
    }
}
