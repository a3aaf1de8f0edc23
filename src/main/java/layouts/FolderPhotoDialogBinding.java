package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of folder_photo_dialog, the photo folder bottom sheet: its title and the folder list.
 */
public final class FolderPhotoDialogBinding {
    public final ConstraintLayout root;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    public FolderPhotoDialogBinding(ConstraintLayout root, TextView tvTitle, RecyclerView recyclerView) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FolderPhotoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderPhotoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_photo_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderPhotoDialogBinding bind(View root) {
        int id = R.id.tv_title;
        TextView title = root.findViewById(id);
        if (title != null) {
            id = R.id.rcl_folder;
            RecyclerView list = root.findViewById(id);
            if (list != null) {
                return new FolderPhotoDialogBinding((ConstraintLayout) root, title, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
