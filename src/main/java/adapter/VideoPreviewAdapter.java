package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.calculator.lock.R;

import java.util.List;

import adapters.BasePreViewAdapter;

/** The device's videos (VideoModelExt) to pick from, with a frame of each. */
public class VideoPreviewAdapter extends BasePreViewAdapter {
    public VideoPreviewAdapter(Context context, SelectListener listener, List data) {
        super(context, listener, data);
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        VideoModelExt video = (VideoModelExt) item;
        name.setText(video.getDisplayName());
        Glide.with(context).load(video.getPath()).placeholder(R.drawable.ic_video_play).into(icon);
    }
}
