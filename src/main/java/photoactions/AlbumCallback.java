package photoactions;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import java.util.List;

import album.AlbumModel;
import app.adapter.MultiTypeAdapter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of the photo album picker (AlbumSelectActivity), chosen by type: 1 loads the device
 * albums (on subscribe), 2 shows the loading progress, 3 reports a load error, 4 shows the
 * loaded albums, 5 opens the tapped album, 6 takes the result of the photo picker.
 */
public final class AlbumCallback implements Consumer, SingleOnSubscribe, ActivityResultCallback,
        app.lock.adapter.ItemClickListener, items.AlbumItemListener {
    public final AlbumSelectActivity activity;
    public final int type;

    public AlbumCallback(AlbumSelectActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(activity.photoLoader.getAlbum());
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override
    public void accept(Object value) {
        AlbumSelectActivity act = this.activity;
        switch (type) {
            case 2:
                act.setProgressText(R.string.loading_data);
                act.showProgress();
                break;
            case 3:
                act.dismissProgress();
                act.showToast(act.getString(R.string.app_error));
                break;
            default:
                act.albums = (List) value;
                act.dismissProgress();
                MultiTypeAdapter adapter = act.adapter;
                adapter.items = act.albums;
                adapter.notifyDataSetChanged();
                act.binding.container.setVisibility(act.albums.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    /** Opens the photo picker on the tapped device album. */
    @Override
    public void onAlbumClick(AlbumModel album) {
        Intent intent = new Intent(activity, AddPhotoHideActivity.class);
        intent.putExtra("key_album_photo", album.name);
        activity.activityLauncher.launch(intent);
    }

    @Override
    public void onItemClick(models.AlbumModel album) {
        onAlbumClick(album);
    }

    /**
     * RESULT_OK means the picker hid the selection: the screen then finishes as after a
     * confirmation. Otherwise the hide count and the target folder are shown again.
     */
    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        AlbumSelectActivity act = this.activity;
        act.selectedGroupId = appstate.AppStateHelper.getSelectedGroupId();
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            act.confirmSelection();
            return;
        }
        List images = ImageGroupManager.getInstance().images;
        act.selectedCount = images == null ? 0 : images.size();
        ((TextView) act.binding.panel.tertiary).setText(act.getString(R.string.hide) + " (" + act.selectedCount + ")");
        String groupName = ImageGroupManager.getInstance().getGroupName(act, act.selectedGroupId);
        ((TextView) act.binding.panel.folderLabel).setText(act.getHideToFolderMessage(groupName));
    }
}
