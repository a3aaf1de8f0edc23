package app.recyclebin;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.p0_2;

import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.RecycleFileHelper;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.calculator.lock.R;

import app.executor.TaskExecutors;
import app.ui.DialogController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;


/**
 * Two-phase restore or delete task. Any non-zero action is the background pass over a copy of
 * fileList. Action 0 then runs on the UI thread to update fileList and report the result. The
 * restore flag picks restoring over deleting and is carried into both phases.
 */
public final class RecycleBinRefreshTask implements Runnable {
    public final int action;
    public final RecycleBinActivity activity;
    public final boolean restore;
    /** The items the background pass left, handed to action 0. */
    public ArrayList remaining;

    public RecycleBinRefreshTask(RecycleBinActivity recycleBinActivity, boolean restore, int i) {
        this.action = i;
        this.activity = recycleBinActivity;
        this.restore = restore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z;
        int i = this.action;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (i) {
            case 0:
                recycleBinActivity.dismissProgress();
                String str;
                // The message uses selectedCount, not the number of items the pass actually
                // removed from fileList.
                if (restore) {
                    String string = recycleBinActivity.getString(R.string.files_restored);
                    str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(recycleBinActivity.selectedCount)}, 1));
                } else {
                    String string2 = recycleBinActivity.getString(R.string.files_deleted);
                    str = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(recycleBinActivity.selectedCount)}, 1));
                }
                DialogController dialogController = new DialogController(2);
                dialogController.builder = new AlertDialog.Builder(recycleBinActivity);
                dialogController.setupView();
                dialogController.setCancelable();
                dialogController.setMessage(str);
                dialogController.setPositiveButton(new p0_2(6));
                dialogController.show();
                RecyclerView.Adapter i0_2Var = recycleBinActivity.adapter;
                if (i0_2Var != null) {
                    // fileList, the list the adapter shows, is cleared and refilled in place on the
                    // UI thread just before the adapter hears of it.
                    ArrayList arrayList3 = recycleBinActivity.fileList;
                    arrayList3.clear();
                    arrayList3.addAll(this.remaining);
                    i0_2Var.notifyDataSetChanged();
                    ArrayList arrayList = recycleBinActivity.fileList;
                    // An empty list after the pass is passed to updateBottomBar as true.
                    if (arrayList.isEmpty()) {
                        z = true;
                    } else {
                        z = false;
                    }
                    recycleBinActivity.updateBottomBar(z);
                    // Selection mode is turned off only after the result dialog is shown and the
                    // list is refreshed.
                    recycleBinActivity.setSelectionMode(false);
                    return;
                }
                throw null;
            default:
                // The loop walks a copy, so items can be dropped with the iterator without
                // touching fileList mid-loop.
                ArrayList arrayList2 = new ArrayList(recycleBinActivity.fileList);
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    RecycleFileExt recycleFileExt = (RecycleFileExt) next;
                    // Only enabled items are processed and removed; the others stay in the list.
                    if (recycleFileExt.isEnable()) {
                        if (restore) {
                            RecycleFileHelper.restoreFromRecycle(recycleFileExt);
                        } else {
                            // For deletion, each item gets its own task on the serial executor.
                            // Those tasks run after this one returns, so the UI report may appear
                            // before they finish.
                            TaskExecutors.getInstance().serialExecutor.execute(new p_2(11, recycleFileExt));
                        }
                        it.remove();
                    }
                }
                // Hand off to action 0 on the UI thread with the same restore flag and what is left.
                RecycleBinRefreshTask report = new RecycleBinRefreshTask(recycleBinActivity, restore, 0);
                report.remaining = arrayList2;
                recycleBinActivity.runOnUiThread(report);
                return;
        }
    }
}
