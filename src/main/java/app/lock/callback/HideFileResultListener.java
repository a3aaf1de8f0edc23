package app.lock.callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import app.executor.TaskExecutors;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.calculator.lock.R;

import result.ResultCallback;
import ads.preload.AdCloseListener;

/**
 *  Listener nhận kết quả chọn file và đóng {@link HideFileActivity} khi quảng cáo đóng.
 *
 * <p><b>Sự kiện xử lý:</b></p>
 * <ul>
 *   <li>{@link #onResult(Object)}: nếu kết quả OK, hiển thị dialog chờ và chạy
 *       {@link HideFileTask} ở luồng nền.</li>
 *   <li>{@link #onAdClosed()}: kết thúc Activity.</li>
 * </ul>
 */
public final class HideFileResultListener implements ResultCallback, AdCloseListener {
    public final HideFileActivity activity;

    public HideFileResultListener(HideFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object actionResult) {
        ActivityResult result = (ActivityResult) actionResult;
        // Only RESULT_OK starts the background task; a cancelled picker leaves the screen without
        // a loading dialog.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setLoadingMessage(R.string.loading_data);
            activity.showLoadingDialog();
            // The loading message and dialog are shown before the task is queued, so the dialog is
            // already up when work begins.
            TaskExecutors.getInstance().executor
                    .execute(new HideFileTask(activity, 0));
        }
    }

    @Override
    public void onAdClosed() {
        // Closing the ad ends the screen, whatever result was received.
        activity.finish();
    }
}
