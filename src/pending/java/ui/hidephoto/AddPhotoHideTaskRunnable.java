/*
 * Runnable whose work is chosen by an action code. Code 0 shows the folder-created message. Code 1
 * hides the loading indicator, sets RESULT_OK with an empty Intent and finishes the activity. Any
 * other code refreshes the activity's album list from the album manager and updates the header
 * with the selected album's name.
 */
package ui.hidephoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.utils.AlbumManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import prefs.AppPreferences;

public final class AddPhotoHideTaskRunnable implements Runnable {

    public final AddPhotoHideActivity activity;
    public final int action;

    public AddPhotoHideTaskRunnable(AddPhotoHideActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.showMessage(activity
                        .getString(R.string.folder_has_been_created));
                break;
            case 1:
                activity.hideLoading();
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                break;
            default:
                ArrayList albums = activity.albums;
                // Clearing before addAll makes the activity's list an exact copy of the manager's
                // albums, with nothing left from an earlier load.
                albums.clear();
                albums.addAll(AlbumManager.getInstance().albums);
                activity.albumPicker.j0();

                // The selected id is reread from preferences before the name lookup, so the header
                // shows the stored choice.
                activity.selectedAlbumId = AppPreferences.getSelectedAlbumId();
                String albumName = AlbumManager.getInstance()
                        .getAlbumName(activity, activity.selectedAlbumId);
                ((TextView) activity.binding.albumHeader.albumNameView)
                        .setText(activity.formatAlbumName(albumName));
                break;
        }
    }
}
