/*
 * Handles album choices for the album-video screen through one Kotlin function. Type 0 gets a
 * GroupVideoExt, stores its ID as the hide target and shows its name. Any other type gets a title
 * string and queues a MultiTask on the database executor.
 */
package app.video.callbacks;


import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;

import app.executor.TaskExecutors;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.prefs.AppStateHelper;
import app.tasks.MultiTask;

public final class AlbumGroupSelectListener implements Function1 {
    public final AlbumVideoActivity activity;
    public final int type;

    public AlbumGroupSelectListener(AlbumVideoActivity ctx, int type) {
        this.type = type;
        this.activity = ctx;
    }

    @Override
    public final Object invoke(Object value) {
        AlbumVideoActivity ctx = this.activity;
        switch (this.type) {
            default:
                String title = (String) value;
                // The task is queued and Unit is returned at once, so the caller does not wait for
                // it.
                TaskExecutors.getInstance().databaseExecutor.execute(new MultiTask(7, ctx, title));
                return Unit.INSTANCE;
            case 0:
                GroupVideoExt album = (GroupVideoExt) value;
                ctx.albumId = album.getId();
                ctx.binding.bottomBar.folderText.setText(ctx.getHideToFolderMessage(album.getName()));
                // The chosen album ID is also written to AppStateHelper.
                // AlbumVideoCallback.onActivityResult reads it back when another screen returns.
                AppStateHelper.setCurrentVideoAlbum(ctx.albumId);
                // Type 0 returns null, not Unit.
                return null;
        }
    }
}
