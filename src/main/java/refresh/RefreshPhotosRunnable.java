package refresh;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;

import hidephoto.HidePhotoRunnable;

/**
 * Reloads the hidden-photo folders (off the main thread; force reloads even when they are already
 * loaded), then refreshes the photo grid's move-to sheet (HidePhotoRunnable 1).
 */
public final class RefreshPhotosRunnable implements Runnable {
    public final int kind;
    public final HidePhotoActivity activity;
    public final boolean force;

    public RefreshPhotosRunnable(int kind, HidePhotoActivity activity, boolean force) {
        this.kind = kind;
        this.activity = activity;
        this.force = force;
    }

    @Override
    public void run() {
        ImageGroupManager.getInstance().loadGroups(activity.inAppHelper, activity, force);
        activity.runOnUiThread(new HidePhotoRunnable(activity, 1));
    }
}
