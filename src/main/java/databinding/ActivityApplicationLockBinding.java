package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of activity_application_lock, the list of apps to lock: toolbar, btn_lock_settings,
 * edit_search_app, the tabs tv_tab_all and tv_tab_locked, rcv_app_lock (the list),
 * progress_app_lock and tv_app_lock_empty.
 */
public final class ActivityApplicationLockBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView settingsButton;
    public final EditText editSearch;
    public final TextView tabAll;
    public final TextView tabLocked;
    public final RecyclerView appRecyclerView;
    public final ProgressBar progressBar;
    public final TextView emptyTextView;

    private ActivityApplicationLockBinding(LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.toolbar);
        settingsButton = find(root, R.id.btn_lock_settings);
        editSearch = find(root, R.id.edit_search_app);
        tabAll = find(root, R.id.tv_tab_all);
        tabLocked = find(root, R.id.tv_tab_locked);
        appRecyclerView = find(root, R.id.rcv_app_lock);
        progressBar = find(root, R.id.progress_app_lock);
        emptyTextView = find(root, R.id.tv_app_lock_empty);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public static ActivityApplicationLockBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_application_lock, null, false));
    }

    public static ActivityApplicationLockBinding bind(View view) {
        return new ActivityApplicationLockBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
