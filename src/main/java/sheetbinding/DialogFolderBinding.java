package sheetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of dialog_folder, the video folder bottom sheet: its title and the folder list.
 */
public final class DialogFolderBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public DialogFolderBinding(ConstraintLayout root, TextView titleView, RecyclerView recyclerView) {
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFolderBinding bind(View root) {
        int id = R.id.tv_title;
        TextView title = root.findViewById(id);
        if (title != null) {
            id = R.id.rcl_folder;
            RecyclerView list = root.findViewById(id);
            if (list != null) {
                return new DialogFolderBinding((ConstraintLayout) root, title, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
