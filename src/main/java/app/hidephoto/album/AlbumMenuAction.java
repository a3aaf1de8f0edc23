/*
 * Callback for PhotoAlbumActivity that takes one argument whose type depends on kind. Kind 0 takes
 * a Boolean and queues a HideTask for the activity on the shared serial executor, so these tasks
 * run one after another. The other kinds take a position, which they ignore, and unless the
 * activity is in selection mode they open HidePhotoActivity with a fixed negative group id instead
 * of an album's own id.
 */
package app.hidephoto.album;

import android.content.Intent;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;

import app.executor.TaskExecutors;
import app.hide.task.HideTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumMenuAction implements Function1 {
    public final PhotoAlbumActivity activity;
    public final int kind;

    public AlbumMenuAction(PhotoAlbumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
    	PhotoAlbumActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                boolean isVideo = ((Boolean) obj).booleanValue();
				int flags = PhotoAlbumActivity.NO_FLAGS;
                TaskExecutors.getInstance().serialExecutor.execute(new HideTask(6, activity, isVideo));
                break;

			case 1:
                int it = ((Integer) obj).intValue();
				// In selection mode the press is dropped, so the fixed albums can't be opened
				// while albums are being selected.
				if (!activity.selectionMode) {
                    Intent intent = new Intent(activity, HidePhotoActivity.class);
                    // Sends -1 in photo_group_id_key in place of a real album's group id; the
                    // other kind sends -2.
                    intent.putExtra("photo_group_id_key", -1);
                    activity.startActivity(intent);
                }
                break;

			default:
                int it2 = ((Integer) obj).intValue();
				if (!activity.selectionMode) {
                    Intent intent2 = new Intent(activity, HidePhotoActivity.class);
                    intent2.putExtra("photo_group_id_key", -2);
                    activity.startActivity(intent2);
                }
                break;
        }
        return unit;
    }
}
