/*
 * Serves the album-video screen as its Rx consumer and producer, its activity-result callback, its
 * hide listener and its completion listener. In accept, type 3 shows loading, type 4 reports an
 * error, and any other type shows the album list. subscribe loads the albums. onActivityResult
 * restores the chosen album and either finishes or refreshes the hide button and folder labels.
 * hideVideos queues the hide task, and onCompleted posts the UI follow-up chosen by type.
 */
package app.video.callbacks;

import android.view.View;

import androidx.activity.result.ActivityResult;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.utils.CompletionListener;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.common.UiTask;
import app.dialog.HideVideoListener;
import app.executor.TaskExecutors;
import app.hide.task.HideTask;
import app.prefs.AppStateHelper;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

public final class AlbumVideoCallback implements CompletionListener, HideVideoListener, Consumer, ActivityResultCallback, SingleOnSubscribe {

    public final AlbumVideoActivity activity;
    public final int type;

    public AlbumVideoCallback(AlbumVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        AlbumVideoActivity ctx = this.activity;
        switch (type) {
            case 3:
                ctx.setProgressText(R.string.loading_data);
                ctx.showProgress();
                break;
            case 4:
                ctx.dismissProgress();
                ctx.showToast(ctx.getString(R.string.app_error));
                break;
            default:
                // The list is stored on the activity and set as the adapter's items, so both refer
                // to the same albums.
                ctx.albums = (List) value;
                ctx.dismissProgress();
                MultiTypeAdapter adapter = ctx.albumAdapter;
                adapter.items = ctx.albums;
                adapter.notifyDataSetChanged();
                if (ctx.albums.size() == 0) {
                    ctx.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    ctx.binding.emptyView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        AlbumVideoActivity instance = this.activity;
        try {
            // Any exception from getAlbum goes to the single as an error and is not thrown to the
            // caller.
            emitter.onSuccess(instance.mediaHelper.getAlbum());
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        AlbumVideoActivity ctx = this.activity;
        // The album ID is read back from AppStateHelper first, because a screen that was opened
        // may have changed the stored album.
        ctx.albumId = AppStateHelper.getCurrentVideoAlbum();
        // When the result code is -1, the screen finishes with the selection and skips the label refresh.
        if (result.getResultCode() == -1) {
            ctx.finishWithSelection();
            return;
        }
        ArrayList<VideoModelExt> dataList = VideoLibrary.getInstance().videos;
        // The count is the size of the shared VideoLibrary list, and a null list counts as 0.
        ctx.selectedCount = dataList == null ? 0 : dataList.size();
        // With 3 videos selected, the button reads the "hide" string followed by " (3)".
        String dialogMessage = new StringBuilder().append(ctx.getString(R.string.hide)).append(" (").append(ctx.selectedCount).append(")").toString();
        ctx.binding.bottomBar.hideButton.setText(dialogMessage);
        String albumName = VideoLibrary.getInstance().getGroupName(ctx, ctx.albumId);
        ctx.binding.bottomBar.folderText.setText(ctx.getHideToFolderMessage(albumName));
    }

    @Override
    public void hideVideos(boolean isNeedDecrypt) {
        AlbumVideoActivity instance = this.activity;
        instance.setProgressText(R.string.hiding_video);
        instance.showProgress();
        // The same hide path as the add-video screen, but with task code 12 and this activity.
        TaskExecutors.getInstance().databaseExecutor.execute(new HideTask(12, instance, isNeedDecrypt));
    }

    @Override
    public void onCompleted() {
        AlbumVideoActivity ctx = this.activity;
        switch (type) {
            case 0:
                // Type 0 posts a UiTask, and other types post the AlbumVideoRefresher type 1 label
                // refresh. Both run on the UI thread because completion may arrive off it.
                ctx.runOnUiThread(new UiTask(2));
                break;
            default:
                ctx.runOnUiThread(new AlbumVideoRefresher(ctx, 1));
                break;
        }
    }
}
