package adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.caculator.lock.data.GroupFile;
import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.calculator.lock.R;

/** The file hide list: file groups, then hidden files (HideFileExt). */
public class FileHideAdapter extends BaseHideAdapter {
    public FileHideAdapter(Context context, HideListener listener) {
        super(context, listener);
    }

    @Override
    protected long getGroupId(Object group) {
        return ((GroupFile) group).getId();
    }

    @Override
    protected String getGroupName(Object group) {
        return ((GroupFile) group).getName();
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        icon.setImageResource(R.drawable.ic_file_item);
        name.setText(((HideFileExt) item).getName());
    }
}
