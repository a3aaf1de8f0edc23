package app.lock.ui;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;

import app.hidephoto.AddPhotoHideTask;

/**
 * Posted to the photo picker's UI thread by AsyncTaskRunner 1 once the selection is hidden: the
 * same step as AddPhotoHideTask with the same action (1 ends the picker with RESULT_OK).
 */
public final class ActivityUiRunnable implements Runnable {
    public final AddPhotoHideActivity activity;
    public final int action;

    public ActivityUiRunnable(AddPhotoHideActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        new AddPhotoHideTask(activity, action).run();
    }
}
