/*
 * Serves the download screen as both activity-result callback and ad-close callback. A result code
 * of -1, Activity.RESULT_OK, reloads the download list and any other code is ignored. A closed ad
 * finishes the activity.
 */
package app.dispatch;

import androidx.activity.result.ActivityResult;

import ads.preload.AdCloseListener;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import result.ResultCallback;

public final class DownloadResultHandler implements ResultCallback, AdCloseListener {
    public final DownloadActivity activity;

    public DownloadResultHandler(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    @Override // results.ResultCallback
    public void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        DownloadActivity downloadActivity = this.activity;
        // Throws NullPointerException early if no activity was given.
        downloadActivity.getClass();
        if (activityResult.getResultCode() == -1) {
            downloadActivity.loadDownloads();
        }
    }

    @Override // ads.preload.AdCloseListener
    public void onAdClosed() {
        this.activity.finish();
    }
}
