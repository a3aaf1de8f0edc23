/*
 * Handles activity results for HidePhotoActivity, and as an RxJava Consumer shows a loading
 * progress display when it is given a disposable. Type 1 reacts only to RESULT_OK (-1). It offers
 * the rate dialog if the user has not rated, marks the activity initialized, and when result data
 * is present reads the chosen group id and reloads photos. Any other type offers the rate dialog
 * for every result, and on RESULT_OK refreshes and reloads photos.
 */
package hidephoto;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.activity.result.ActivityResultCallback;

public final class HidePhotoResultListener implements Consumer, ActivityResultCallback
{
    public final int type;
    public final HidePhotoActivity activity;

    public HidePhotoResultListener(HidePhotoActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) obj;
        // The text is set before showProgress so the display opens with the loading message.
        this.activity.setProgressText(R.string.loading_data);
        this.activity.showProgress();
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.type) {
            default:
                ActivityResult result = (ActivityResult) obj;
                HidePhotoActivity photoActivity = this.activity;
                // rated_key is read before the result code, so the rate prompt appears when the
                // key is false or absent, even for a canceled result.
                if (!((SharedPreferences) ThemeManager.getInstance().preferences).getBoolean("rated_key", false)) {
                    photoActivity.showRateDialog();
                }
                if (result.getResultCode() == -1) {
                    photoActivity.initialized = true;
                    photoActivity.refreshPhotos(true);
                    photoActivity.loadPhotos();
                    return;
                }
                return;
            case 1:
                ActivityResult intent = (ActivityResult) obj;
                HidePhotoActivity activity = this.activity;
                if (intent.getResultCode() == -1) {
                    if (!((SharedPreferences) ThemeManager.getInstance().preferences).getBoolean("rated_key", false)) {
                        activity.showRateDialog();
                    }
                    activity.initialized = true;
                    Intent intent2 = intent.getData();
                    if (intent2 != null) {
                        // If the extra is missing, the group id becomes -1 and loadPhotos still
                        // runs with it.
                        activity.groupId = intent2.getIntExtra("photo_group_id_key", -1);
                        activity.loadPhotos();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
