/*
 * Handles two clicks on the video album screen by type. Type 0 opens AlbumVideoActivity with
 * add_hide_video_key set to true. Any other value sends a back press through the activity's
 * OnBackPressedDispatcher, so registered back callbacks run before default back handling.
 */
package app.video2;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;

public final class AlbumClickListener implements View.OnClickListener {
    public final VideoAlbumActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        VideoAlbumActivity activity = this.activity;
        switch (type) {
            case 0: {
                Intent intent = new Intent(activity, AlbumVideoActivity.class);
                intent.putExtra("add_hide_video_key", true);
                activity.startActivity(intent);
                return;
            }
            default: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    public AlbumClickListener(VideoAlbumActivity videoAlbumActivity, int i) {
        this.type = i;
        this.activity = videoAlbumActivity;
    }

}
