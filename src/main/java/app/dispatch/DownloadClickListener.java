/*
 * Handles clicks on the download screen, with type choosing the action. Type 0 opens a
 * DownloadDialog that reports back to the activity. Any other type is the toolbar action. In
 * selection mode, shown by a close action, it cancels the selection; otherwise it shows an
 * interstitial ad whose close listener finishes the activity.
 */
package app.dispatch;

import android.view.View;

import ads.preload.InterstitialAdManager;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;

import java.util.Iterator;
import java.util.List;

public final class DownloadClickListener implements View.OnClickListener {
    public final int type;
    public final DownloadActivity activity;

    public DownloadClickListener(DownloadActivity downloadActivity, int i) {
        this.type = i;
        this.activity = downloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadActivity activity = this.activity;
        switch (this.type) {
            case 0:
                DownloadDialog downloadDialog = new DownloadDialog(view.getContext());
                downloadDialog.callback = activity;
                downloadDialog.show();
                return;
            default:
                int value = DownloadActivity.DEFAULT_VALUE;
                if (activity.binding.actionView.getAction() instanceof CloseAction) {
                    // Cancelling selection resets the count to zero and clears every item's enable
                    // flag, so no entry stays marked after the adapter redraws.
                    activity.setEditMode(false);
                    activity.selectedCount = 0;
                    com.google.android.material.internal.l_2 fileListAdapter = activity.adapter;
                    Iterator it = ((List) fileListAdapter.d).iterator();
                    while (it.hasNext()) {
                        ((UrlDownloadExt) it.next()).setEnable(false);
                    }
                    fileListAdapter.notifyDataSetChanged();
                    activity.refreshMenu();
                    // Swapping in a back action means the next click takes the ad-and-finish path.
                    activity.binding.actionView.setAction(new BackAction(activity), 0);
                    activity.refreshMenu();
                    return;
                }
                // Finishing waits until the ad is closed.
                InterstitialAdManager.getInstance().show(activity, new MultiTypeDelegate(0, activity));
                return;
        }
    }
}
