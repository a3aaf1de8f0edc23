/*
 * Holds in-memory lists of hidden images and their groups for the image screens, with a lazily
 * created shared instance. loadGroups fills the group list from the DAOs held by a q4_2, adding a
 * default group first and attaching each group's image count, avatar path and selection flag.
 * Lookups and removals then scan those lists by id or path. A second constructor copies groups and
 * videos from a VideoLibrary instead.
 */
package com.elrelin.caculator.lock.utils;

import android.content.Context;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.q4_2;

import appstate.AppStateHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageGroupManager {
    public final int mode;
    public ArrayList images;
    public final ArrayList groups;
    public static ImageGroupManager instance;
    /** The same list as groups, under the name the photo viewer reads. */
    public final ArrayList groupImages;

    public ImageGroupManager() {
        this.mode = 0;
        this.images = new ArrayList();
        this.groups = new ArrayList();
        this.groupImages = this.groups;
    }

    /**
     * Both lists are copied, so later changes to the VideoLibrary's lists are not seen here.
     */
    public ImageGroupManager(VideoLibrary videoLibrary) {
        this.mode = 1;
        this.groups = new ArrayList(videoLibrary.groups);
        this.images = new ArrayList(videoLibrary.videos);
        this.groupImages = this.groups;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", this.groups, this.images);
            default:
                return super.toString();
        }
    }

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static ImageGroupManager getInstance() {
        if (instance == null) {
            instance = new ImageGroupManager();
        }
        return instance;
    }

    /** hasImage, under the name the photo picker calls. */
    public boolean containsPath(String path) {
        return hasImage(path);
    }

    /**
     * Linear scan by exact path equality; a null images list reports false.
     */
    public boolean hasImage(String str) {
        ArrayList<ImageModelExt> arrayList = this.images;
        if (arrayList == null) {
            return false;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getPath().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to the default label when no group has the id; the first matching group wins.
     */
    public String getGroupName(Context context, int i) {
        String string = context.getString(R.string.lable_default);
        Iterator<GroupImageExt> it = this.groups.iterator();
        while (it.hasNext()) {
            GroupImage groupImage = it.next();
            if (groupImage.getId() == i) {
                string = groupImage.getName();
                break;
            }
        }
        return string;
    }

    public void loadGroups(q4_2 daoHolder, Context context, boolean z) {
        ArrayList<GroupImageExt> groups = this.groups;
        // Reloads only when forced or when the list is still empty; otherwise the cached groups
        // stay as they are.
        if (z || groups.size() == 0) {
            GroupImageDao groupImageDao = (GroupImageDao) daoHolder.b;
            List<GroupImageExt> transList = GroupImageExt.transList(groupImageDao != null ? groupImageDao.loadAllGroupImage() : new ArrayList<>());
            // The default group with id -1 is put at index 0, so it always heads the list.
            transList.add(0, new GroupImageExt(-1L, 0, context.getString(R.string.lable_default), 0L));
            for (GroupImageExt groupImageExt : transList) {
                int id = (int) groupImageExt.getId();
                HideImageDao imageDao = (HideImageDao) daoHolder.c;
                // A missing image DAO gives size 0, which also leaves setPathAvatar uncalled for
                // that group.
                int size = imageDao != null ? imageDao.getSizeGroupImageByGroupId(id) : 0;
                groupImageExt.setSize(size);
                if (size > 0) {
                    // The first hidden image of the group serves as its avatar
                    int groupId = (int) groupImageExt.getId();
                    HideImageDao hideImageDao = (HideImageDao) daoHolder.c;
                    String pathAvatar = "";
                    if (hideImageDao != null) {
                        String newPathUrl = hideImageDao.loadHideImageFirst(groupId).getNewPathUrl();
                        if (newPathUrl != null) {
                            pathAvatar = newPathUrl;
                        }
                    }
                    groupImageExt.setPathAvatar(pathAvatar);
                }
                // Only the group whose id equals the stored selected group id is enabled.
                groupImageExt.setEnable(AppStateHelper.getSelectedGroupId() == groupImageExt.getId());
            }
            // The list is cleared and refilled in place, so groupImages, which is the same list
            // object, sees the new contents too.
            groups.clear();
            groups.addAll(transList);
        }
    }

    public void removeImage(ImageModelExt imageModelExt) {
        ArrayList<ImageModelExt> arrayList = this.images;
        if (arrayList != null) {
            Iterator<ImageModelExt> it = arrayList.iterator();
            while (it.hasNext()) {
                // Every entry with the same path is removed, not only the first.
                if (it.next().getPath().equals(imageModelExt.getPath())) {
                    it.remove();
                }
            }
        }
    }
}
