package adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.calculator.lock.R;

import java.util.List;

/** The device's audio (AudioModelExt) to pick from. */
public class AudioPreViewAdapter extends BasePreViewAdapter {
    public AudioPreViewAdapter(Context context, SelectListener listener, List data) {
        super(context, listener, data);
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        icon.setImageResource(R.drawable.ic_audio);
        name.setText(((AudioModelExt) item).getDisplayName());
    }
}
