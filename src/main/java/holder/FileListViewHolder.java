package holder;

import androidx.appcompat.widget.k2;

import app.adapter.MultiTypeAdapter;
import app.lock.adapter.FileItemViewHolder;
import app.ui.binding.ItemBinding;

/** A row of the add-file browser: a hidden-file row (k2) or a folder row (ItemBinding). */
public class FileListViewHolder extends FileItemViewHolder {
    public FileListViewHolder(MultiTypeAdapter presenter, k2 binding) {
        super(presenter, binding);
    }

    public FileListViewHolder(MultiTypeAdapter presenter, ItemBinding binding) {
        super(presenter, binding);
    }
}
