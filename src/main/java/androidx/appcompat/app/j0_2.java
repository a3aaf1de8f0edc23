package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.cache.MediaDataHolder;
import app.lock.callback.TaskRunner;
import app.task.Task;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.utils.CompletionListener;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.q4_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The app's two-capture Runnables, one per kind; first and second are what the call site passes.
 */
public final class j0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 9:
                // Posted to the scroll view after its bottom margin followed the bar inset: the
                // spacer below the content is laid out again for the new room.
                ((View) second).requestLayout();
                return;
            case 12:
                // 500 ms after a fingerprint mismatch the red tint is taken off the animation.
                LottieAnimationView fingerprintView = (LottieAnimationView) second;
                fingerprintView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, (LottieValueCallback<ColorFilter>) null);
                return;
            case 14: {
                MediaDataHolder holder = (MediaDataHolder) first;
                HideImageDao hideImageDao = (HideImageDao) holder.secondary;
                hideImageDao.delete((HideImage) second);
                return;
            }
            case 15:
                // LockServiceWorker's binding (ServiceConnectionImpl kind 1) reached LockService:
                // the monitor's foreground notification goes up.
                if (first instanceof app.lock.tasks.LockServiceBinder) {
                    ((callbacks.ServiceConnectionImpl) second).startForegroundNotification(((app.lock.tasks.LockServiceBinder) first).service);
                }
                return;
            case 20:
                Toast.makeText((Context) first, (String) second, Toast.LENGTH_SHORT).show();
                return;
            case 21:
                shareVideo((String) first, (BaseActivity) second);
                return;
            case 23: {
                Context context = (Context) first;
                VideoLibrary.getInstance().reloadGroups(context, new Task(context, 10), true);
                ((CompletionListener) second).onCompleted();
                return;
            }
            case 27: {
                HideAudioActivity activity = (HideAudioActivity) first;
                activity.audioList.clear();
                activity.audioList.addAll((List) second);
                activity.dismissProgress();
                activity.audioAdapter.notifyDataSetChanged();
                activity.updateEmptyView();
                activity.updateSelectionView();
                return;
            }
            case 28: {
                HideFileActivity activity = (HideFileActivity) first;
                activity.hideFiles.clear();
                activity.hideFiles.addAll((List) second);
                activity.hideLoading();
                activity.adapter.notifyDataSetChanged();
                activity.updateSelection();
                activity.updateEmptyView();
                return;
            }
            case 29:
                downloadTheme((UnlockThemeActivity) first, (Theme) second);
                return;
            default:
                return;
        }
    }

    /**
     * Hidden videos keep a hidden name, so a copy with a video extension goes to the cache and is
     * shared from there. Runs on a worker thread; the chooser is started on the UI thread.
     */
    public static void shareVideo(String path, BaseActivity activity) {
        File copy = new File(activity.getCacheDir(), System.currentTimeMillis() + ".mp4");
        try {
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            activity.showToast(activity.getString(R.string.app_error));
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.elrelin.calculator.lock.provider", copy);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.share_video));
        activity.runOnUiThread(() -> activity.startActivity(chooser));
    }

    /**
     * Runs on a plain thread. A theme counts as downloaded when its files are there (in the theme
     * asset pack the screen asked for, or else in its theme folder); then TaskRunner 0 selects it,
     * otherwise the progress is closed with an error message.
     */
    public static void downloadTheme(UnlockThemeActivity activity, Theme theme) {
        int id = theme.getId();
        File background = ThemeManager.getThemeFile(activity, id, "bg_theme_" + id + ".webp");
        if (background != null && background.exists()) {
            q4_2 downloadCallback = new q4_2(12, theme, activity);
            activity.runOnUiThread(new TaskRunner(0, downloadCallback, theme));
            return;
        }
        activity.runOnUiThread(() -> {
            activity.hideDownloadProgress();
            activity.setDownloadState(false);
            activity.showToast(activity.getString(R.string.app_error));
        });
    }
}
