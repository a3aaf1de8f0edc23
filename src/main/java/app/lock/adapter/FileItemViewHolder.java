/*
 * One holder class covers two kinds of file-list row, and the constructor used fixes viewType. An
 * ItemBinding row (viewType 0) shows only a name. A k2 row (viewType 1) shows size, name and a
 * checkbox. bind switches on viewType, casts binding to match, and installs an ActionClickListener
 * carrying this holder, the item and a mode value that differs between the two kinds of row.
 */
package app.lock.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.k2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.clicks.ActionClickListener;
import app.ui.binding.ItemBinding;
import app.util.FileUtils;

import com.elrelin.caculator.lock.files.entity.FileModelExt;

import java.io.File;

public class FileItemViewHolder extends RecyclerView.ViewHolder implements FileItemBinder {

    public final int viewType;
    public final Object binding;
    public final MultiTypeAdapter presenter;

    public FileItemViewHolder(MultiTypeAdapter callback, k2 binding) {
        super((ConstraintLayout) binding.b);
        this.viewType = 1;
        this.presenter = callback;
        this.binding = binding;
    }

    public FileItemViewHolder(MultiTypeAdapter presenter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.viewType = 0;
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void bind(FileModelExt fileModelExt) {
        switch (this.viewType) {
            case 0: {
                // Name-only row. Its click listener gets mode 1, while the checkbox row below uses
                // mode 2.
                ItemBinding itemBinding = (ItemBinding) this.binding;
                ((TextView) itemBinding.secondaryView).setText(fileModelExt.getName());
                ((ConstraintLayout) itemBinding.primaryView).setOnClickListener(new ActionClickListener(this, fileModelExt, 1));
                break;
            }
            case 1: {
                // Size is read from the file on disk at every bind, and File.length returns 0 for
                // a missing path, so a missing file shows a zero size. The checkbox mirrors
                // isEnable and is made non-clickable, so its state changes only through the
                // listener set on the layout.
                k2 fileBinding = (k2) this.binding;
                ((TextView) fileBinding.f).setText(FileUtils.formatFileSize(new File(fileModelExt.getPath()).length()));
                ((TextView) fileBinding.e).setText(fileModelExt.getName());
                ((CheckBox) fileBinding.c).setChecked(fileModelExt.isEnable());
                ((CheckBox) fileBinding.c).setClickable(false);
                ((ConstraintLayout) fileBinding.d).setOnClickListener(new ActionClickListener(this, fileModelExt, 2));
                break;
            }
        }
    }
}
