package recyclebin;

import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;

import app.recyclebin.RecycleItemOpener;

/**
 * Item tap (action 0: open or toggle) and long press (any other action: select) of the recycle
 * bin grid; the work is RecycleItemOpener's.
 */
public class RecycleItemListener extends RecycleItemOpener {
    public RecycleItemListener(RecycleBinActivity activity, int action) {
        super(activity, action);
    }
}
