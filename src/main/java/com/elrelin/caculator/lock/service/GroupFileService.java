package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupFile;
import com.elrelin.caculator.lock.data.dao.GroupFileDao;

import java.util.ArrayList;
import java.util.List;

/** The file groups, by the group they sit in. */
public class GroupFileService {
    private final GroupFileDao dao;

    public GroupFileService(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getGroupFileDao();
    }

    /** The groups in a group; at the top (-1), those with no parent group (0, as the vault makes them). */
    public List<GroupFile> getGroups(int parentId) {
        return DatabaseCall.run(() -> {
            List<GroupFile> groups = new ArrayList<>();
            for (GroupFile group : dao.loadAllGroupFiles()) {
                if (group.getParentId() == parentId || parentId == -1 && group.getParentId() == 0) {
                    groups.add(group);
                }
            }
            return groups;
        });
    }
}
