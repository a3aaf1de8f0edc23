package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;

/**
 * Back handling of the app's screens, one kind per screen; owner is the screen. The callback is
 * always enabled: the last constructor argument is not an enabled flag (every caller passes false
 * and keeps no reference to enable it later).
 */
public final class k0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public k0_2(int kind, Object owner, boolean unused) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 20:
                // Contact details report a change to the list they came from.
                ((DetailContactActivity) this.owner).finishWithResult();
                return;
            case 22: {
                // In selection mode back leaves the selection; otherwise the album closes.
                HidePhotoActivity activity = (HidePhotoActivity) this.owner;
                if (activity.selectionMode) {
                    activity.clearSelection();
                } else {
                    activity.finish();
                }
                return;
            }
            case 23: {
                PhotoAlbumActivity activity = (PhotoAlbumActivity) this.owner;
                if (activity.selectionMode) {
                    activity.resetSelection();
                } else {
                    activity.finish();
                }
                return;
            }
            case 24: {
                // A removed photo is reported back with RESULT_OK.
                PhotoViewActivity activity = (PhotoViewActivity) this.owner;
                if (activity.photosChanged) {
                    activity.finishWithResult();
                } else {
                    activity.finish();
                }
                return;
            }
            case 26: {
                PhotoViewRecycleBinActivity activity = (PhotoViewRecycleBinActivity) this.owner;
                if (activity.getHasChanged()) {
                    activity.setResult(Activity.RESULT_OK, new Intent());
                }
                activity.finish();
                return;
            }
            case 27: {
                RecycleBinActivity activity = (RecycleBinActivity) this.owner;
                if (activity.inSelectionMode) {
                    activity.setSelectionMode(false);
                } else {
                    activity.finish();
                }
                return;
            }
            case 28: {
                HideVideoActivity activity = (HideVideoActivity) this.owner;
                if (!activity.handleClose()) {
                    activity.finish();
                }
                return;
            }
            default:
                // Kinds 3 (calculator) and 29 (video player): back closes the screen.
                ((Activity) this.owner).finish();
        }
    }
}
