package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.files.entity.HideVideoExt;
import com.elrelin.calculator.lock.R;

import adapters.BaseHideAdapter;

/** The hidden videos' list: video groups, then hidden videos (HideVideoExt) with a frame of each. */
public class VideoHideAdapter extends BaseHideAdapter {
    public VideoHideAdapter(Context context, HideListener listener) {
        super(context, listener);
    }

    @Override
    protected long getGroupId(Object group) {
        return ((GroupVideo) group).getId();
    }

    @Override
    protected String getGroupName(Object group) {
        return ((GroupVideo) group).getName();
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        HideVideoExt video = (HideVideoExt) item;
        name.setText(video.getDisplayName());
        Glide.with(context).load(video.getNewPathUrl()).placeholder(R.drawable.ic_video_play).into(icon);
    }
}
