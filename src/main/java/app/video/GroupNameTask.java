/*
 * Runs one step of naming an album for a HideVideoActivity, chosen by mode. Mode 0 renames the
 * current group unless the name is already taken. Mode 1 creates a new group. Any other mode shows
 * the name on screen. HideVideoNameCallback queues modes 0 and 1 on the serial executor because
 * they query the DAO. Mode 0 then hands the name back as a mode-2 task through runOnUiThread,
 * because views may only change on the UI thread.
 */
package app.video;

import ads.util.ColorMath;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.calculator.lock.R;

import app.executor.TaskExecutors;

public final class GroupNameTask implements Runnable {

    public final int mode;
    public final HideVideoActivity activity;
    public final String groupName;

    public GroupNameTask(HideVideoActivity hideVideoActivity, String str, int mode) {
        this.mode = mode;
        this.activity = hideVideoActivity;
        this.groupName = str;
    }

    @Override
    public final void run() {
        HideVideoActivity activity = this.activity;
        String receivedName = this.groupName;
        switch (this.mode) {
            case 0:
                // If any group already uses this name, the rename stops here and HideVideoTask
                // mode 6 is posted to the UI thread instead.
                if (((GroupVideoDao) activity.groupRepository.dao).isExistsGroupName(receivedName)) {
                    activity.runOnUiThread(new HideVideoTask(activity, 6));
                    return;
                }

                activity.dataChanged = true;
                ((GroupVideoDao) activity.groupRepository.dao).updateAlbumName(receivedName, activity.groupId);
                activity.runOnUiThread(new GroupNameTask(activity, receivedName, 2));
                return;
            case 1:
                if (((GroupVideoDao) activity.groupRepository.dao).isExistsGroupName(receivedName)) {
                    activity.showToast(activity.getString(R.string.group_is_exists));
                    return;
                }

                // insert returns the new row id as a long, which is narrowed to int before it is
                // passed to the next queued task.
                int i = (int) activity.groupRepository.insert(new GroupVideo(0, receivedName, ColorMath.currentTime()));
                activity.setResultChanged(true);
                TaskExecutors.getInstance().serialExecutor.execute(new com.google.android.material.datepicker.g_2(1, i, activity));
                return;
            default:
                activity.albumName = receivedName;
                activity.binding.tvAlbumName.setText(receivedName);
                return;
        }
    }
}
