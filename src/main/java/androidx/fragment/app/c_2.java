package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import app.download.DownloadInfo;
import app.ui.AudioPlayerController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.model.UrlLink;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;

import java.util.ArrayList;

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
            case 25: {
                // Browser save-as: (browser, link, DownloadInfo); the link goes to the download
                // service under the chosen name, as a "key_send_url" start.
                Activity browser = (Activity) first;
                ArrayList<UrlLink> links = new ArrayList<>();
                links.add(new UrlLink((String) second, ((DownloadInfo) third).fileName));
                browser.startService(new Intent(browser, DownloadService.class).setAction("key_send_url")
                        .putParcelableArrayListExtra("key_url", links));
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
