/*
 * Acts on the photo currently shown in PhotoViewRecycleBinActivity in two steps. Mode 0 runs off
 * the UI thread: it takes the item at index K of list H, loads its RecycleFile by id from the DAO
 * in d_2.a, passes any record found to d_2.r, and posts mode 1. Mode 1 calls activity.M(true) on
 * the UI thread.
 */
package app.recyclebin;

import com.bumptech.glide.d_2;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;

import java.util.ArrayList;

import vj.f_2;

public final class RecycleItemTask implements Runnable {
    public final int mode;
    public final PhotoViewRecycleBinActivity activity;


    public RecycleItemTask(PhotoViewRecycleBinActivity photoViewRecycleBinActivity, int i) {
        this.mode = i;
        this.activity = photoViewRecycleBinActivity;
    }

    @Override
    public final void run() {
        PhotoViewRecycleBinActivity activity = this.activity;
        switch (mode) {
            case 0:
                ArrayList arrayList = activity.H;
                // An empty list or an index past the end makes the task return without posting
                // mode 1, so M is not called.
                if (!arrayList.isEmpty() && activity.K < arrayList.size()) {
                    PhotoItem photoItem = (PhotoItem) arrayList.get(activity.K);
                    f_2.e(photoItem, "photoItem");
                    long id = photoItem.getId();
                    RecycleFileDao recycleFileDao = d_2.a;
                    // A DAO that was never set leads to f_2.m with the field name and a throw.
                    if (recycleFileDao == null) {
                        f_2.m("recycleFileDao");
                        throw null;
                    }
                    RecycleFile loadRecycleFileById = recycleFileDao.loadRecycleFileById(id);
                    // A photo with no stored record is skipped, but mode 1 is still posted.
                    if (loadRecycleFileById != null) {
                        d_2.r(loadRecycleFileById);
                    }
                    activity.runOnUiThread(new RecycleItemTask(activity, 1));
                    return;
                }
                return;
            default:
                activity.M(true);
                return;
        }
    }
}
