package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.calculator.lock.R;

/**
 * Views of activity_recycle_bin, the recycle bin grid with its restore and delete bar.
 */
public final class ActivityRecycleBinBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ActionView actionView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final RecyclerView rvFiles;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutActions;
    public final FrameLayout btnDelete;
    public final FrameLayout btnRecovery;
    public final TextView tvDelete;
    public final TextView tvRecovery;

    public ActivityRecycleBinBinding(LinearLayout root, Toolbar toolbar, ActionView actionView, TextView tvTitle,
                                     TextView tvMessage, RecyclerView rvFiles, LinearLayout layoutEmpty,
                                     LinearLayout layoutActions, FrameLayout btnDelete, FrameLayout btnRecovery,
                                     TextView tvDelete, TextView tvRecovery) {
        this.root = root;
        this.toolbar = toolbar;
        this.actionView = actionView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.rvFiles = rvFiles;
        this.layoutEmpty = layoutEmpty;
        this.layoutActions = layoutActions;
        this.btnDelete = btnDelete;
        this.btnRecovery = btnRecovery;
        this.tvDelete = tvDelete;
        this.tvRecovery = tvRecovery;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityRecycleBinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecycleBinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecycleBinBinding bind(View root) {
        int[] ids = {R.id.toolbar, R.id.btn_back, R.id.tvTitle, R.id.tvMessage, R.id.rv_files, R.id.rlt_no_item,
                R.id.bot_container, R.id.frDelete, R.id.frRecovery, R.id.tvDelete, R.id.tvRecovery};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityRecycleBinBinding((LinearLayout) root, (Toolbar) views[0], (ActionView) views[1],
                (TextView) views[2], (TextView) views[3], (RecyclerView) views[4], (LinearLayout) views[5],
                (LinearLayout) views[6], (FrameLayout) views[7], (FrameLayout) views[8], (TextView) views[9],
                (TextView) views[10]);
    }
}
