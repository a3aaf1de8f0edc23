/*
 * Takes a result from a dialog and turns it into background work on the single-thread serial
 * executor, which keeps database steps in submission order. Mode 0 takes rename text and queues
 * GroupNameTask mode 0 unless the text equals the current album name. Mode 1 queues GroupNameTask
 * mode 1 to create a group. Other modes take a GroupVideoExt and queue a task carrying its id.
 */
package app.video;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.calculator.lock.R;

import app.executor.TaskExecutors;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HideVideoNameCallback implements Function1 {
    public final int mode;
    public final HideVideoActivity activity;

    public HideVideoNameCallback(HideVideoActivity hideVideoActivity, int mode) {
        this.mode = mode;
        this.activity = hideVideoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HideVideoActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                String name = (String) obj;
                // equals is case-sensitive, so renaming "Trip" to "Trip" is rejected with no
                // database call, while "trip" is accepted. A null name throws NullPointerException
                // here.
                if (name.equals(activity.albumName)) {
                    activity.showToast(activity.getString(R.string.message_same_name));
                } else {
                    TaskExecutors.getInstance().serialExecutor.execute(new GroupNameTask(activity, name, 0));
                }
                return null;
            }
            case 1: {
                String name = (String) obj;
                TaskExecutors.getInstance().serialExecutor.execute(new GroupNameTask(activity, name, 1));
                // Only mode 1 returns Unit.INSTANCE. The other modes return null.
                return Unit.INSTANCE;
            }
            default: {
                // Any object other than a GroupVideoExt makes this cast throw ClassCastException.
                GroupVideo group = (GroupVideoExt) obj;
                long id = group.getId();
                TaskExecutors.getInstance().serialExecutor.execute(new com.google.android.material.datepicker.g_2(1, id, activity));
                return null;
            }
        }
    }
}
