/*
 * Runs one of three steps for the audio folder screen, chosen by option: 0 loads albums, 1 shows
 * them in the adapter, and any other value clears the shared audio selection and closes the screen
 * with RESULT_OK. Step 0 hands its result to step 1 through the activity's albums field and posts
 * step 1 with runOnUiThread, so the adapter and views are touched on the UI thread.
 */
package app.lock.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.FolderAudioSelectActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.util.ApiLevelUtils;

public final class FolderAudioSelectTask implements Runnable {
	public final FolderAudioSelectActivity activity;
	public final int option;

	public FolderAudioSelectTask(FolderAudioSelectActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void run() {
		FolderAudioSelectActivity activity = this.activity;
		switch (option) {
			case 0:
				// Without storage permission nothing is loaded and step 1 is never posted, so the
				// list keeps its current contents.
				if (!ApiLevelUtils.hasStoragePermission(activity)) {
					return;
				}
				activity.albums = (ArrayList) activity.audioLoader.getAlbum();
				activity.runOnUiThread(new FolderAudioSelectTask(activity, 1));
				break;
			case 1:
				MultiTypeAdapter multiTypeAdapter = activity.adapter;
				multiTypeAdapter.items = activity.albums;
				multiTypeAdapter.notifyDataSetChanged();
				// An empty album list shows the empty label. INVISIBLE hides the label but keeps
				// its layout space.
				if (activity.albums.size() == 0) {
					activity.binding.tvEmpty.setVisibility(View.VISIBLE);
				} else {
					activity.binding.tvEmpty.setVisibility(View.INVISIBLE);
				}
				break;
			default:
				activity.hideProgress();
				ThemeManager audioList = ThemeManager.getAudioList();
				Object obj = audioList.value;
				// The shared list object is cleared in place rather than replaced, so every holder
				// of it sees it empty.
				if (obj != null && ((ArrayList) obj).size() != 0) {
					((ArrayList) audioList.value).clear();
				}
				activity.setResult(Activity.RESULT_OK, new Intent());
				activity.finish();
		}
	}
}
