/*
 * Shows hidden audio items and their groups in a list, on top of BaseHideActivity's edit, delete
 * and recover flow. initAdapter creates the two services and the AudioHideAdapter. loadGroup then
 * queries groups and audio for one group id on a background executor and hands both lists back to
 * the UI thread, where the adapter and the empty-state tips are updated together. The add button
 * opens AudioPreViewActivity with the current group id, and delete or recover act on the adapter's
 * selected items.
 */
package com.elrelin.caculator.lock.files.activity;

import android.content.Intent;
import android.widget.AdapterView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.GroupAudio;
import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.service.GroupAudioService;
import com.elrelin.caculator.lock.service.HideAudioService;

import java.util.List;

import adapters.AudioHideAdapter;
import adapters.BaseHideAdapter;
import executors.AppExecutors;

public class AudioHideActivity extends BaseHideActivity implements BaseHideAdapter.HideListener {
    public static final String TAG = "AudioHideActivity";

    public HideAudioService audioRepo;
    public GroupAudioService groupRepo;

    /**
     * Runs on the UI thread only, posted from loadItems. It passes groupId to the adapter together
     * with both lists, then the same lists decide the empty state.
     */
    private void updateList(List groups, List files, int groupId) {
        hideAdapter.setData(groups, files, groupId);
        updateEmptyState(groups, files);
    }

    /**
     * Runs on the executor, so the repository queries stay off the UI thread. Only the view update
     * is posted back.
     */
    private void loadItems(int groupId) {
        List groups = groupRepo.getGroups(groupId);
        List files = audioRepo.getHideAudios(groupId);
        runOnUiThread(() -> updateList(groups, files, groupId));
    }

    @Override
    public void onGroupSelected(Object object) {
        GroupAudio audioGroup = (GroupAudio) object;
        // A null selection maps to group id -1, and the long id is narrowed to int before loading.
        int groupId = audioGroup != null ? (int) audioGroup.getId() : -1;
        loadGroup(groupId);
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onForegroundClassChanged(String s) {
    }

    @Override
    public void openPreview() {
        Intent intent = new Intent(this, AudioPreViewActivity.class);
        intent.putExtra("beyondGroupId", hideAdapter.getCurrentGroupId());
        startActivity(intent);
    }

    @Override
    public void deleteSelected() {
        // The raw List cast lets the selected items be iterated as HideAudioExt. An element of any
        // other type fails with ClassCastException.
        for (HideAudioExt item : (List<HideAudioExt>) (List) hideAdapter.getSelectedItems()) {
            audioRepo.delete(item);
        }
    }

    @Override
    public boolean deleteAll() {
        return false;
    }

    @Override
    public void initAdapter() {
        AdapterView listView = (AdapterView) findViewById(R.id.hide_view_list);
        audioRepo = new HideAudioService(this);
        groupRepo = new GroupAudioService(this);
        hideAdapter = new AudioHideAdapter(this, this);
        listView.setAdapter(hideAdapter);
    }

    @Override
    public void initLayout() {
        super.initLayout();

        setTitleRes(R.string.audio_preview_title, R.string.audio_preview_title_edit);
        tipsText.setText(R.string.file_hide_txt_add_audio);
        itemNameResId = R.string.audio_preview;
    }

    @Override
    public void loadGroup(int groupId) {
        AppExecutors.getInstance().getExecutor().execute(() -> loadItems(groupId));
    }

    @Override
    public void recoverSelected() {
        for (HideAudioExt item : (List<HideAudioExt>) (List) hideAdapter.getSelectedItems()) {
            audioRepo.recover(item);
        }
    }

}
