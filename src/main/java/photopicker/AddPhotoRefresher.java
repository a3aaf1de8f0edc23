package photopicker;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;

import app.hidephoto.AddPhotoHideTask;

/**
 * Posted by HideTask 7 once the folders are reloaded: shows them in the photo picker (the same
 * step as AddPhotoHideTask with the same action).
 */
public final class AddPhotoRefresher implements Runnable {
    public final AddPhotoHideActivity activity;
    public final int action;

    public AddPhotoRefresher(AddPhotoHideActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        new AddPhotoHideTask(activity, action).run();
    }
}
