/*
 * Handles album choices for the add-video screen, in the same way AlbumGroupSelectListener does
 * for the album-video screen. Type 0 stores the chosen GroupVideoExt as the hide target, shows its
 * name and saves it in AppStateHelper. Any other type queues a MultiTask with the given title and
 * returns Unit.
 */
package app.video.callbacks;


import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;

import app.executor.TaskExecutors;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.prefs.AppStateHelper;
import app.tasks.MultiTask;

public final class GroupSelectListener implements Function1 {
    public final AddVideoHideActivity activity;
    public final int type;

    public GroupSelectListener(AddVideoHideActivity ctx, int type) {
        this.type = type;
        this.activity = ctx;
    }

    @Override
    public final Object invoke(Object p0) {
        AddVideoHideActivity act = this.activity;
        switch (type) {
            default:
                String title = (String) p0;
                TaskExecutors.getInstance().databaseExecutor.execute(new MultiTask(6, act, title));
                return Unit.INSTANCE;
            case 0:
                GroupVideoExt album = (GroupVideoExt) p0;
                act.albumId = album.getId();
                act.binding.bottomBar.folderText.setText(act.getHideToFolderMessage(album.getName()));
                // Storing the ID in AppStateHelper lets other screens read the same current album.
                AppStateHelper.setCurrentVideoAlbum(act.albumId);
                break;
        }
        // Type 0 returns null, not Unit.
        return null;
    }
}
