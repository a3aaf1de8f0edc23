package photoactions;

import android.view.View;

import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.dialog.HideVideoListener;
import app.executor.TaskExecutors;
import app.hidephoto.AddPhotoHideTask;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of the photo picker (AddPhotoHideActivity). As a Consumer, type 0 shows the loading
 * progress, 1 reports a load error and any other type shows the loaded photos. As the hide
 * dialog's listener it hides the selected photos into the chosen folder, then closes the picker
 * with RESULT_OK (AddPhotoHideTask 1).
 */
public final class PhotoCallback implements Consumer, HideVideoListener {
    public final AddPhotoHideActivity activity;
    public final int type;

    public PhotoCallback(AddPhotoHideActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(Object value) {
        AddPhotoHideActivity act = this.activity;
        switch (type) {
            case 0:
                act.setProgressText(R.string.loading_data);
                act.showProgress();
                break;
            case 1:
                act.dismissProgress();
                act.showToast(act.getString(R.string.app_error));
                break;
            default:
                List photos = value == null ? new ArrayList() : (List) value;
                act.dismissProgress();
                act.photos = photos;
                MultiTypeAdapter adapter = act.adapter;
                adapter.items = photos;
                adapter.notifyDataSetChanged();
                act.binding.container.setVisibility(photos.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                int selected = 0;
                for (Object photo : photos) {
                    if (((ImageModelExt) photo).isEnable()) {
                        selected++;
                    }
                }
                act.selectedCount = selected;
                act.updateTitle();
                act.invalidateOptionsMenu();
                break;
        }
    }

    @Override
    public void hideVideos(boolean isNeedDecrypt) {
        AddPhotoHideActivity act = this.activity;
        act.setProgressText(R.string.media_hiding_photo);
        act.showProgress();
        TaskExecutors.getInstance().databaseExecutor.execute(() -> {
            List images = ImageGroupManager.getInstance().images;
            if (images != null) {
                for (Object item : new ArrayList(images)) {
                    ImageModelExt image = (ImageModelExt) item;
                    if (image.isEnable() && !act.photoLoader.hideImage(image, act.photoGroupId, isNeedDecrypt)) {
                        act.showToast(act.getString(R.string.hide_error_file));
                    }
                }
            }
            act.runOnUiThread(new AddPhotoHideTask(act, 1));
        });
    }
}
