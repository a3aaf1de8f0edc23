/*
 * Finishes work for the add-audio screen on the UI thread, chosen by mode. Mode 0 pushes the
 * activity's audioList into the adapter and refreshes the empty view and selection count. Any
 * other mode ends the screen with a result.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.ui.activity.AddAudioHideActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;

import app.adapter.MultiTypeAdapter;

import java.util.ArrayList;

public final class AddAudioUpdateRunnable implements Runnable {
    public final int mode;
    public final AddAudioHideActivity activity;

    public AddAudioUpdateRunnable(AddAudioHideActivity addAudioHideActivity, int mode) {
        this.mode = mode;
        this.activity = addAudioHideActivity;
    }

    @Override
    public final void run() {
        AddAudioHideActivity activity = this.activity;
        switch (mode) {
            case 0:
                MultiTypeAdapter adapter = activity.adapter;
                adapter.items = activity.audioList;
                adapter.notifyDataSetChanged();
                // INVISIBLE hides the empty view but keeps its layout space, unlike GONE.
                if (activity.audioList.size() == 0) {
                    activity.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.emptyView.setVisibility(View.INVISIBLE);
                }
                ArrayList<AudioModelExt> items = activity.audioList;
                // Counts enabled entries, so 3 enabled out of 5 items sets selectedCount to 3
                // before updateSelectedCount reads it.
                int count = 0;
                for (AudioModelExt audioModelExt : items) {
                    if (audioModelExt.isEnable()) {
                        count++;
                    }
                }
                activity.selectedCount = count;
                activity.updateSelectedCount();
                break;
            default:
                activity.dismissProgress();
                // Clear the shared list of picked audio before closing
                ThemeManager manager = ThemeManager.getAudioList();
                ArrayList list = (ArrayList) manager.value;
                // The null check guards the unchecked cast; an empty list needs no clearing.
                if (list != null && list.size() != 0) {
                    ((ArrayList) manager.value).clear();
                }
                Intent intent = new Intent();
                // -1 equals Activity.RESULT_OK, so the caller sees success with an empty Intent.
                activity.setResult(-1, intent);
                activity.finish();
                break;
        }
    }
}
