/*
 * Handles clicks in the recycle-bin photo viewer, and the mode fixed at construction picks one of
 * three actions on the shared PhotoViewRecycleBinActivity. Mode 0 runs a RecycleItemTask on a
 * background executor, mode 1 opens a confirmation dialog about deleting, and any other mode
 * passes the path of the photo at the activity's current index K to StorageDirectory.H.
 */
package app.recyclebin;

import android.view.View;

import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;
import com.elrelin.calculator.lock.R;

import hj.k;
import sl.StorageDirectory;

import java.util.ArrayList;

public final class RecycleBinClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoViewRecycleBinActivity activity;


    public RecycleBinClickListener(PhotoViewRecycleBinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhotoViewRecycleBinActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The database work runs on the executor, not on the click thread; RecycleItemTask
                // mode 0 then posts its own mode 1 back with runOnUiThread.
                r8.a_2.a().a.execute(new RecycleItemTask(activity, 0));
                return;
            case 1:
                // The dialog gets a title, a message, and cancel and delete labels, with an a_2
                // callback bound to the activity.
                qb.e_2.o(activity, activity.getString(R.string.attention),
                        activity.getString(R.string.message_delete_recycle_bin),
                        activity.getString(R.string.cancel),
                        activity.getString(R.string.delete),
                        new com.elrelin.caculator.lock.ui.activity.recycle_bin.a_2(activity), false);
                return;

            default:
                ArrayList photoItems = activity.H;
                // k.e0 is given the index K and the list H; when it yields null the click does
                // nothing.
                PhotoItem photoItem = (PhotoItem) k.e0(activity.K, photoItems);
                if (photoItem != null) {
                    StorageDirectory.H(photoItem.getPathPhoto(), activity);
                    return;
                }
                return;
        }
    }
}
