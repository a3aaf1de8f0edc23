package ads.util;

import android.content.Context;

import app.ui.binding.LockScreenBinding;
import app.work.TaskRunnable;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.ui.activity.animation.AnimationSelectionActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Work queued or posted for later, chosen by kind:
 * 3 plays unlock animation number value on the animation screen's preview (posted on the main
 * thread once the preview is visible);
 * 6 moves the photos selected on the photo vault screen into album value, then reloads the screen;
 * 7 moves the photo shown in the photo viewer into album value, then drops it from the viewer;
 * 20 is TaskRunnable kind 20 (the photo viewer's new album, target and argument as there).
 * Kinds 6 and 7 write the database and must run off the main thread.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;
    public final Object argument;

    public DelayedTask(int value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
        this.argument = null;
    }

    public DelayedTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.value = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                AnimationSelectionActivity activity = (AnimationSelectionActivity) target;
                LockScreenBinding preview = activity.binding.root;
                preview.animationLayout.playAnimation(value);
                return;
            }
            case 6: {
                HidePhotoActivity activity = (HidePhotoActivity) target;
                List<Long> ids = new ArrayList<>();
                for (Object item : activity.adapter.items) {
                    PhotoItem photo = (PhotoItem) item;
                    if (photo.isEnable()) {
                        ids.add(photo.getId());
                    }
                }
                HideImageDao dao = hideImageDao(activity);
                for (long id : ids) {
                    dao.updateFolder(id, value);
                }
                activity.runOnUiThread(() -> {
                    activity.clearSelection();
                    activity.loadPhotos();
                });
                return;
            }
            case 7: {
                PhotoViewActivity activity = (PhotoViewActivity) target;
                if (activity.position < 0 || activity.position >= activity.photos.size()) {
                    return;
                }
                PhotoItem photo = (PhotoItem) activity.photos.get(activity.position);
                hideImageDao(activity).updateFolder(photo.getId(), value);
                activity.runOnUiThread(activity::removeCurrentPhoto);
                return;
            }
            default:
                new TaskRunnable(kind, target, argument).run();
        }
    }

    private static HideImageDao hideImageDao(Context context) {
        return AppDatabase.getInstance(context).getHideImageDao();
    }
}
