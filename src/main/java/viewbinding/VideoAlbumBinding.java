package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.calculator.lock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the hidden-video album list (activity_video_album).
 */
public class VideoAlbumBinding {
    public final LinearLayout root;
    public final ActionView actionView;
    public final TextView titleView;
    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final Toolbar toolbar;

    public VideoAlbumBinding(LinearLayout root, ActionView actionView, TextView titleView,
                             FloatingActionButton addButton, RecyclerView recyclerView, LinearLayout emptyView,
                             Toolbar toolbar) {
        this.root = root;
        this.actionView = actionView;
        this.titleView = titleView;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VideoAlbumBinding bind(View root) {
        int id = R.id.btn_back;
        ActionView actionView = root.findViewById(id);
        if (actionView != null) {
            id = R.id.file_hide_txt_title;
            TextView titleView = root.findViewById(id);
            if (titleView != null) {
                id = R.id.hide_btn_add;
                FloatingActionButton addButton = root.findViewById(id);
                if (addButton != null) {
                    id = R.id.list_album;
                    RecyclerView recyclerView = root.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.ll_no_item;
                        LinearLayout emptyView = root.findViewById(id);
                        if (emptyView != null) {
                            id = R.id.toolbar_title;
                            Toolbar toolbar = root.findViewById(id);
                            if (toolbar != null) {
                                return new VideoAlbumBinding((LinearLayout) root, actionView, titleView, addButton,
                                        recyclerView, emptyView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
