package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;

import java.util.ArrayList;
import java.util.List;

/** The photo groups, by the group they sit in. */
public class GroupImageService {
    private final GroupImageDao dao;

    public GroupImageService(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getGroupImageDao();
    }

    /** The groups in a group; at the top (-1), those with no parent group (0, as the vault makes them). */
    public List<GroupImage> getImagesByGroup(int parentId) {
        return DatabaseCall.run(() -> {
            List<GroupImage> groups = new ArrayList<>();
            for (GroupImage group : dao.loadAllGroupImages()) {
                if (group.getParentId() == parentId || parentId == -1 && group.getParentId() == 0) {
                    groups.add(group);
                }
            }
            return groups;
        });
    }
}
