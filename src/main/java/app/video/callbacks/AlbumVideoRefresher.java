/*
 * Runs album-video screen updates on the UI thread. Type 0 ends a hide: it dismisses progress,
 * clears the shared selection and finishes with the selection. Any other type refreshes the folder
 * list and the target-folder label after the albums change.
 */
package app.video.callbacks;


import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.utils.VideoLibrary;

import java.util.ArrayList;

public final class AlbumVideoRefresher implements Runnable {
    public final AlbumVideoActivity activity;
    public final int type;
    public AlbumVideoRefresher(AlbumVideoActivity ctx, int type) {
        this.type = type;
        this.activity = ctx;
    }

    @Override
    public final void run() {
        AlbumVideoActivity ctx = this.activity;
        switch (this.type) {
            default:
                // The refresh is skipped once the activity is finishing or destroyed, because
                // posted work may run after the screen has closed.
                if (!ctx.isFinishing() && !ctx.isDestroyed()) {
                    RecyclerView.Adapter adapter = ctx.folderDialog.folderAdapter;
                    // The folder dialog's adapter may not exist yet, so it is notified only when
                    // present.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    String albumName = VideoLibrary.getInstance().getGroupName(ctx, ctx.albumId);
                    ctx.binding.bottomBar.folderText.setText(ctx.getHideToFolderMessage(albumName));
                }
                break;

            case 0:
                ctx.dismissProgress();
                VideoLibrary videoLibrary = VideoLibrary.getInstance();
                ArrayList<VideoModelExt> dataList = videoLibrary.videos;
                // A null or empty shared list is left as is. Only a list with items is cleared
                // before finishing.
                if (dataList != null && dataList.size() != 0) {
                    videoLibrary.videos.clear();
                }

                ctx.finishWithSelection();
                break;
        }
    }
}
