package com.elrelin.caculator.lock.ui.activity.camera;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import ads.util.ClickListener;

/**
 * Plays a video just recorded with the in-app camera (path in "key_path_video_record").
 */
public class PreviewRecordVideoActivity extends BaseActivity {
    public static final String KEY_PATH_VIDEO_RECORD = "key_path_video_record";

    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_record_video);
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.img_back).setOnClickListener(new ClickListener(15, this));
        String path = getIntent().getStringExtra(KEY_PATH_VIDEO_RECORD);
        if (path != null) {
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            videoView.setVideoPath(path);
            videoView.start();
        }
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
