/*
 * Handles a click for PhotoAlbumActivity, with kind choosing the action. Kind 0 opens
 * AlbumSelectActivity with add_hide_photo_key set to true. Any other kind hands the click to the
 * activity's back-press dispatcher, so the button behaves like the back key.
 */
package app.hidephoto.album;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;

public final class AlbumButtonClick implements View.OnClickListener {
    public final PhotoAlbumActivity activity;
    public final int kind;

    public AlbumButtonClick(PhotoAlbumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        PhotoAlbumActivity activity = this.activity;
        // The activity is read once from the field and shared by both branches; every kind other
        // than 0 falls through to the back action.
        switch (this.kind) {
            case 0:
                int flags = PhotoAlbumActivity.NO_FLAGS;
                Intent intent = new Intent(activity, AlbumSelectActivity.class);
                intent.putExtra("add_hide_photo_key", true);
                activity.startActivity(intent);
                return;

            default:
                int flags2 = PhotoAlbumActivity.NO_FLAGS;
                // Going through the dispatcher runs any enabled registered back callbacks before
                // the activity's default back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
				return;
        }
    }
}
