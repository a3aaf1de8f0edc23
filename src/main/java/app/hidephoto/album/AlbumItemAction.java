/*
 * Reacts to a press on one photo album row of PhotoAlbumActivity, receiving the album and its
 * adapter position. With kind 0, outside selection mode it opens HidePhotoActivity for the album's
 * group, and inside selection mode it toggles the album's selection. Any other kind first switches
 * selection mode on and then toggles. Each toggle keeps the activity's selectedCount in step with
 * the album's enable flag, refreshes that one row and rebuilds the options menu.
 */
package app.hidephoto.album;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumItemAction implements Function2 {
    public final PhotoAlbumActivity activity;
    public final int kind;

    public AlbumItemAction(PhotoAlbumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
    	PhotoAlbumActivity activity = this.activity;
    	int kind = this.kind;
        PhotoAlbumExt photoAlbum = (PhotoAlbumExt) obj;
        // The second argument must be a boxed Integer; it is the adapter position later passed to
        // notifyItemChanged.
        int position = ((Integer) obj2).intValue();
		switch (kind) {
            case 0:
                int flags = PhotoAlbumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(photoAlbum, "photoAlbum");
                if (!activity.selectionMode) {
                    // The id from getId() is narrowed to int with a cast, so an id beyond int
                    // range would wrap.
                    int groupId = (int) photoAlbum.groupImage.getId();
                    Intent intent = new Intent(activity, HidePhotoActivity.class);
                    intent.putExtra("photo_group_id_key", groupId);
                    activity.startActivity(intent);
                    break;
				} else {
                    // An enabled album is deselected and the count drops, otherwise it is selected
                    // and the count rises; e.g. with selectedCount 2, pressing an enabled album
                    // leaves 1.
                    if (photoAlbum.isEnable()) {
                        photoAlbum.setEnable(false);
                        activity.selectedCount--;
                    } else {
                        photoAlbum.setEnable(true);
                        activity.selectedCount++;
                    }
                    RecyclerView.Adapter adapter = activity.photoAlbumAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                        // The menu is rebuilt so that it reflects the new selectedCount.
                        activity.invalidateOptionsMenu();
                        break;
                    } else {
                        // A null adapter means the Kotlin lateinit property was never set; this
                        // call throws UninitializedPropertyAccessException, so the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("photoAlbumAdapter");
                        throw null;
                    }
                }

            default:
                int flags2 = PhotoAlbumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(photoAlbum, "photoAlbum");
                // Selection mode is switched on before the toggle, so a long press on an album
                // that is already enabled deselects it rather than keeping it selected.
                activity.setSelectionMode(true);
                if (photoAlbum.isEnable()) {
                    photoAlbum.setEnable(false);
                    activity.selectedCount--;
                } else {
                    photoAlbum.setEnable(true);
                    activity.selectedCount++;
                }
                RecyclerView.Adapter adapter2 = activity.photoAlbumAdapter;
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(position);
                    activity.invalidateOptionsMenu();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAlbumAdapter");
                    throw null;
                }
        }
        return unit;
    }
}
