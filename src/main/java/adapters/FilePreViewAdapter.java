package adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.model.FileModel;
import com.elrelin.calculator.lock.R;

import java.util.List;

/** One folder of the device (FileModelExt): a tap on a folder opens it, a tap on a file ticks it. */
public class FilePreViewAdapter extends BasePreViewAdapter {
    public interface OnFileSelectedListener extends SelectListener {
        void onFileSelected(FileModel item);
    }

    public FilePreViewAdapter(Context context, OnFileSelectedListener listener, List data) {
        super(context, listener, data);
    }

    @Override
    protected boolean isSelectable(Object item) {
        return ((FileModel) item).getFileType() == FileModel.FILE_FILE;
    }

    @Override
    protected void onItemClick(Object item) {
        if (isSelectable(item)) {
            super.onItemClick(item);
        } else {
            ((OnFileSelectedListener) listener).onFileSelected((FileModel) item);
        }
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        FileModelExt file = (FileModelExt) item;
        icon.setImageResource(isSelectable(file) ? R.drawable.ic_file_item : R.drawable.layouts_ic_folder);
        name.setText(file.getName());
    }
}
