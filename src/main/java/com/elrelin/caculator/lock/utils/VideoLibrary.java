/*
 * Keeps an in-memory list of video groups and a list of videos, shared through a lazily created
 * singleton. reloadGroups rebuilds the groups from DAOs carried in a Task. It adds a default group
 * with id -1, per-group counts, a cover path and the current selection. getGroupName then reads
 * names from that cached list, and the video list supports checks and removal by path.
 */
package com.elrelin.caculator.lock.utils;

import android.content.Context;

import androidx.appcompat.app.j0_2;

import appstate.AppStateHelper;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import app.task.Task;

import app.executor.TaskExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoLibrary {
    public static VideoLibrary instance;
    public ArrayList videos;
    /**
     * The list is final, so reloadGroups refreshes it in place, and holders of this reference see
     * the new contents.
     */
    public final ArrayList groups;

    /**
     * Both cases create two empty lists and differ only in assignment order; every branch must
     * assign groups because it is final.
     */
    public VideoLibrary(int i) {
        switch (i) {
            case 1:
                this.groups = new ArrayList();
                this.videos = new ArrayList();
                return;
            default:
                this.videos = new ArrayList();
                this.groups = new ArrayList();
                return;
        }
    }

    public static VideoLibrary getInstance() {
        if (instance == null) {
            instance = new VideoLibrary(0);
        }
        return instance;
    }

    /**
     * Queues a j0_2 task with code 23, the context and the listener on the serial executor, then
     * returns at once.
     */
    public static void loadGroupsAsync(Context context, CompletionListener completionListener) {
        TaskExecutors.getInstance().serialExecutor.execute(new j0_2(23, context, completionListener));
    }

    /** containsVideo, under the name the video picker calls. */
    public boolean containsPath(String path) {
        return containsVideo(path);
    }

    public boolean containsVideo(String str) {
        // videos is public and not final, so it can be reassigned; null is treated as holding
        // nothing.
        if (this.videos == null) {
            return false;
        }
        Iterator it = this.videos.iterator();
        while (it.hasNext()) {
            if (((VideoModelExt) it.next()).getPath().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the name of the first cached group with id j. When none matches, it returns the
     * localized default label, including when the groups have not been loaded yet.
     */
    public String getGroupName(BaseActivity baseActivity, long j) {
        Iterator it = this.groups.iterator();
        String string = baseActivity.getString(R.string.lable_default);
        while (it.hasNext()) {
            GroupVideo groupVideoExt = (GroupVideoExt) it.next();
            if (groupVideoExt.getId() == j) {
                string = groupVideoExt.getName();
                break;
            }
        }
        return string;
    }

    /**
     * Rebuilds the cache only when z forces it or the cache is empty; otherwise it returns without
     * touching the DAOs. task.second must be a GroupVideoDao and task.third a HideVideoDao; a null
     * one gives no stored groups or zero counts.
     */
    public void reloadGroups(Context context, Task task, boolean z) {
        List<GroupVideoExt> groupExts;
        List<GroupVideo> loadAllGroupVideos;
        ArrayList arrayList = this.groups;
        if (z || arrayList.size() == 0) {
            List<GroupVideo> emptyGroups = new ArrayList();
            GroupVideoDao groupVideoDao = (GroupVideoDao) task.second;
            if (groupVideoDao != null) {
                loadAllGroupVideos = groupVideoDao.loadAllGroupVideos();
            } else {
                loadAllGroupVideos = emptyGroups;
            }
            groupExts = GroupVideoExt.transList(loadAllGroupVideos);
            // The default group goes first with id -1, so its count and selection are looked up
            // with group id -1.
            groupExts.add(0, new GroupVideoExt(-1L, 0, context.getString(R.string.lable_default), 0L));
            for (GroupVideoExt groupVideoExt : groupExts) {
                int id = (int) groupVideoExt.getId();
                HideVideoDao hideVideoDao = (HideVideoDao) task.third;
                int sizeGroupVideoByGroupId;
                if (hideVideoDao != null) {
                    sizeGroupVideoByGroupId = hideVideoDao.getSizeGroupVideoByGroupId(id);
                } else {
                    sizeGroupVideoByGroupId = 0;
                }
                groupVideoExt.setSize(sizeGroupVideoByGroupId);
                // A group with videos gets the newPathUrl of its first hidden video as its avatar,
                // or an empty string when that URL or the DAO is null; empty groups get no avatar
                // set here.
                if (sizeGroupVideoByGroupId > 0) {
                    int id2 = (int) groupVideoExt.getId();
                    HideVideoDao hideVideoDao2 = (HideVideoDao) task.third;
                    String str = "";
                    if (hideVideoDao2 != null) {
                        String newPathUrl = hideVideoDao2.loadHideVideoFirst(id2).getNewPathUrl();
                        if (newPathUrl != null) {
                            str = newPathUrl;
                        }
                    }
                    groupVideoExt.setPathAvatar(str);
                }
                // Only groups whose id equals the current video group id are enabled.
                groupVideoExt.setEnable(AppStateHelper.getCurrentVideoGroupId() == groupVideoExt.getId());
            }
            // The cached list is replaced only after every group is built, so an exception from a
            // DAO leaves the old contents in place.
            arrayList.clear();
            arrayList.addAll(groupExts);
        }
    }

    /**
     * Removes every video with the same path as the argument, not just the first.
     */
    public void removeVideo(VideoModelExt videoModelExt) {
        if (this.videos != null) {
            Iterator it = this.videos.iterator();
            while (it.hasNext()) {
                boolean equals = ((VideoModelExt) it.next()).getPath().equals(videoModelExt.getPath());
                if (equals) {
                    it.remove();
                }
            }
        }
    }
}
