package adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.caculator.lock.data.GroupAudio;
import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.calculator.lock.R;

/** The audio hide list: audio groups, then hidden audio (HideAudioExt). */
public class AudioHideAdapter extends BaseHideAdapter {
    public AudioHideAdapter(Context context, HideListener listener) {
        super(context, listener);
    }

    @Override
    protected long getGroupId(Object group) {
        return ((GroupAudio) group).getId();
    }

    @Override
    protected String getGroupName(Object group) {
        return ((GroupAudio) group).getName();
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        icon.setImageResource(R.drawable.ic_audio);
        name.setText(((HideAudioExt) item).getDisplayName());
    }
}
