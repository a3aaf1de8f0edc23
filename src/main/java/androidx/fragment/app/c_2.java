package androidx.fragment.app;

import android.net.Uri;
import android.widget.ImageView;

import app.ui.AudioPlayerController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;

/**
 * The app's Runnables of this name, one class for several tasks; kind picks the task and the three
 * arguments are read as that kind needs them.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public c_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // App lock list: (Task, package name, row); a new app's row is stored.
                CommLockInfoDao dao = (CommLockInfoDao) ((app.task.Task) first).first;
                if (dao != null) {
                    dao.insert((CommLockInfo) third);
                }
                break;
            }
            case 7:
                // Audio player of the hidden audio screen: (activity, position, duration) after a seek.
                showPosition(((HideAudioActivity) first).playerController);
                break;
            case 8:
                showPosition(((HideFileActivity) first).playerController);
                break;
            case 16:
                showPosition(((DownloadActivity) first).playerController);
                break;
            case 14: {
                // Camera: (thumbnail button, fragment, uri of the last capture) shown round.
                ImageView thumbnail = (ImageView) first;
                Glide.with(thumbnail).load((Uri) third).apply(RequestOptions.circleCropTransform()).into(thumbnail);
                break;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }

    private void showPosition(AudioPlayerController controller) {
        // A player whose dialog is not made yet has no bar to move.
        if (controller != null) {
            controller.setPosition((Integer) second, (Integer) third);
        }
    }
}
