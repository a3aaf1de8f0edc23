/*
 * Runnable whose action code picks one of four steps for the album-select screen. Code 0 loads
 * albums through the album manager on whichever thread runs it, then posts code 1 to the UI
 * thread. Code 1 copies the loaded albums into the activity and rereads the selected album id. It
 * then refreshes the picker and header unless the activity is going away. Code 2 hides loading and
 * reports completion, and any other code shows the group-available message.
 */
package ui.hidephoto;

import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.utils.AlbumManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import prefs.AppPreferences;

public final class AlbumSelectTaskRunnable implements Runnable {

    public final int action;
    public final AlbumSelectActivity activity;

    public AlbumSelectTaskRunnable(AlbumSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AlbumManager.getInstance().loadAlbums(
                        activity.albumType,
                        activity, true);

                // The refresh touches views, so it is posted to the UI thread rather than run
                // directly after the load.
                activity.runOnUiThread(
                        new AlbumSelectTaskRunnable(activity, 1));
                break;
            case 1:
                ArrayList albums = activity.albums;
                albums.clear();
                albums.addAll(AlbumManager.getInstance().albums);
                activity.selectedAlbumId = AppPreferences.getSelectedAlbumId();
                // The album list and selected id are still updated when the activity is finishing
                // or destroyed; only the picker and header work is skipped.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    break;
                }
                activity.albumPicker.j0();

                String albumName = AlbumManager.getInstance()
                        .getAlbumName(activity, activity.selectedAlbumId);
                ((TextView) activity.binding.albumHeader.albumNameView)
                        .setText(activity.formatAlbumName(albumName));
                break;
            case 2:
                activity.hideLoading();
                activity.onTaskCompleted();
                break;
            default:
                activity.showMessage(activity
                        .getString(R.string.group_is_available));
                break;
        }
    }
}
