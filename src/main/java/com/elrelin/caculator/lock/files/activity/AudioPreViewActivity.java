/*
 * Lists audio from HideAudioService so the user can tick items and hide them into the group passed
 * in by the hide screen. initAdapter fills the adapter once, during onCreate, and the select-all
 * checkbox drives the adapter. The hide button runs saveSelected on a background executor, then
 * ResultFinisher sets RESULT_OK and finishes on the UI thread.
 */
package com.elrelin.caculator.lock.files.activity;

import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.service.HideAudioService;

import java.util.List;

import adapters.AudioPreViewAdapter;
import executors.AppExecutors;

public class AudioPreViewActivity extends BasePreViewActivity {
    public HideAudioService audioRepo;
    public AudioPreViewAdapter audioAdapter;

    @Override
    public void onForegroundClassChanged(String s) {
    }

    /**
     * Runs off the UI thread. groupId is read from the launching intent in onStart and narrowed
     * from long to int. The finish is posted only after every selected item has been passed to
     * hideAudio.
     */
    private void saveSelected() {
        for (AudioModelExt item : (List<AudioModelExt>) (List) audioAdapter.getSelectedItems()) {
            audioRepo.hideAudio(item, (int) groupId, true);
        }
        runOnUiThread(new ResultFinisher(this));
    }

    @Override
    public void onHideClick() {
        AppExecutors.getInstance().getExecutor().execute(() -> saveSelected());
    }

    @Override
    public void initAdapter() {
        audioRepo = new HideAudioService(this);
        AdapterView listView = (AdapterView) findViewById(R.id.hide_view_list);
        audioAdapter = new AudioPreViewAdapter(this, this, null);
        listView.setAdapter(audioAdapter);

        // The repository list is loaded on the calling thread and converted with transList before
        // the adapter sees it.
        List audioList = audioRepo.getList();
        audioList = AudioModelExt.transList(audioList);
        audioAdapter.setData(audioList);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_file_preview);
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText(R.string.audio_preview_title_add);
        ((CheckBox) findViewById(R.id.item_file_checkbox_all))
                .setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(
                                    CompoundButton buttonView, boolean isChecked) {
                                // Goes through the static getAdapter accessor to reach
                                // audioAdapter from the anonymous listener.
                                AudioPreViewActivity.getAdapter(AudioPreViewActivity.this).selectAll(isChecked);
                            }
                        });
    }

    public static AudioPreViewAdapter getAdapter(AudioPreViewActivity activity) {
        return activity.audioAdapter;
    }
}
