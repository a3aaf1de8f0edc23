/*
 * Serves the add-video screen as its Rx consumer and producer, its hide listener, its ad-close
 * listener and its completion listener. The type number only changes accept: type 0 shows a
 * loading indicator, type 2 reports an error, and any other type takes the loaded video list.
 * subscribe loads the album's videos for the Rx single. hideVideos starts the hide work on the
 * database executor. onCompleted then posts an AddVideoHideRunnable to the UI thread. onAdClosed
 * finishes the screen whatever the type.
 */
package app.video.callbacks;

import android.view.View;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.utils.CompletionListener;
import com.elrelin.calculator.lock.R;

import java.util.List;

import ads.preload.AdCloseListener;
import app.adapter.MultiTypeAdapter;
import app.dialog.HideVideoListener;
import app.executor.TaskExecutors;
import app.hide.task.HideTask;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

public final class AddVideoHideCallback implements Consumer, CompletionListener, SingleOnSubscribe, HideVideoListener, AdCloseListener {
    public final AddVideoHideActivity activity;
    public final int type;

    public AddVideoHideCallback(AddVideoHideActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object p0) {
        AddVideoHideActivity inst = this.activity;
        // The default branch sits before case 2 but ends in break, so type 2 still goes only to
        // its own error branch.
        switch (type) {
            case 0: {
                inst.setProgressText(R.string.loading_data);
                inst.showProgress();
                break;
            }
            default: {
                List<VideoModelExt> response = (List<VideoModelExt>) p0;
                inst.dismissProgress();
                int selected = 0;
                // The activity's list and the adapter's items are set to the same list object, so
                // the adapter shows exactly what selectedVideos holds.
                inst.selectedVideos = response;
                MultiTypeAdapter videoAdapter = inst.videoAdapter;
                videoAdapter.items = response;
                videoAdapter.notifyDataSetChanged();
                inst.updateHideCount();
                if (inst.selectedVideos.isEmpty()) {
                    inst.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the empty view but keeps its space in the layout.
                    inst.binding.emptyView.setVisibility(View.INVISIBLE);
                }
                // selectedCount counts only items whose isEnable is true, while the list keeps
                // every item. For three videos with two enabled, the count is 2. The options menu
                // is then rebuilt so it shows the new count.
                for (VideoModelExt item : inst.selectedVideos) {
                    if (item.isEnable()) {
                        selected++;
                    }
                }
                inst.selectedCount = selected;
                inst.invalidateOptionsMenu();
                break;
            }
            case 2: {
                inst.dismissProgress();
                inst.showToast(inst.getString(R.string.app_error));
                break;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            // The album key comes from the "key_album_video" intent extra. Any exception from the
            // lookup is sent to the single as an error instead of being thrown.
            String key = activity.getIntent().getStringExtra("key_album_video");
            emitter.onSuccess(activity.mediaHelper.getListByAlbum(key));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override
    public void hideVideos(boolean isNeedDecrypt) {
        BaseActivity inst = this.activity;
        inst.setProgressText(R.string.hiding_video);
        inst.showProgress();
        // Progress is shown before the task is queued, so the indicator is up while the hide runs
        // off the UI thread.
        TaskExecutors.getInstance().databaseExecutor.execute(new HideTask(11, inst, isNeedDecrypt));
    }

    @Override
    public void onAdClosed() {
        this.activity.finish();
    }

    @Override
    public void onCompleted() {
        AddVideoHideActivity here = this.activity;
        // Completion may arrive off the main thread, so the title refresh in AddVideoHideRunnable
        // type 1 is posted to the UI thread.
        here.runOnUiThread(new AddVideoHideRunnable(here, 1));
    }
}
