package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.caculator.lock.widget.MyViewPager;
import com.elrelin.calculator.lock.R;

/**
 * Views of layout (the camera's gallery of the session's captures): the pager and its back,
 * open and delete buttons.
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final MyViewPager pagerView;
    public final ImageButton backButton;
    public final ImageButton openButton;
    public final ImageButton deleteButton;

    public LayoutBinding(ConstraintLayout root, MyViewPager pagerView, ImageButton backButton, ImageButton openButton,
                         ImageButton deleteButton) {
        this.root = root;
        this.pagerView = pagerView;
        this.backButton = backButton;
        this.openButton = openButton;
        this.deleteButton = deleteButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int[] ids = {R.id.vp_gallery, R.id.btn_gallery_back, R.id.btn_gallery_open, R.id.btn_gallery_delete};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new LayoutBinding((ConstraintLayout) root, (MyViewPager) views[0], (ImageButton) views[1],
                (ImageButton) views[2], (ImageButton) views[3]);
    }
}
