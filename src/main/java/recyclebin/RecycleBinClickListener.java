package recyclebin;

import android.view.View;

import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.calculator.lock.R;

import app.dispatch.MultiTypeDelegate;
import app.dynamite.DynamiteUtils;
import app.executor.TaskExecutors;
import app.recyclebin.RecycleBinRefreshTask;

/**
 * Buttons of the recycle bin screen. Action 0 is the toolbar's action view: it leaves selection
 * mode, or the screen. Action 1 deletes the selected items for good after a confirmation
 * (MultiTypeDelegate runs RecycleBinRefreshTask). Any other action restores the selected items.
 */
public final class RecycleBinClickListener implements View.OnClickListener {
    public final RecycleBinActivity activity;
    public final int action;

    public RecycleBinClickListener(RecycleBinActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        RecycleBinActivity act = this.activity;
        switch (action) {
            case 0:
                if (act.getBinding().actionView.getAction() instanceof CloseAction) {
                    act.setSelectionMode(false);
                } else {
                    act.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            case 1:
                if (act.selectedCount <= 0) {
                    break;
                }
                DynamiteUtils.showConfirmDialog(act, act.getString(R.string.attention),
                        act.getString(R.string.message_delete_recycle_bin), act.getString(R.string.cancel),
                        act.getString(R.string.delete), new MultiTypeDelegate(9, act), false);
                break;
            default:
                if (act.selectedCount <= 0) {
                    break;
                }
                act.setProgressText(R.string.waiting);
                act.showProgress();
                TaskExecutors.getInstance().serialExecutor.execute(new RecycleBinRefreshTask(act, true, 1));
                break;
        }
    }
}
