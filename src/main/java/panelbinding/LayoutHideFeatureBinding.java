package panelbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;

import app.views.AppBinder;

/**
 * Views of layout_hide_feature, the bottom panel of the hide pickers: the target-folder button
 * with its "Hide to ..." label, and the hide button with its "Hide (n)" label. As an AppBinder it
 * keeps them in primary (folder button), secondary (hide button), tertiary (hide label) and
 * quaternary / folderLabel (folder label).
 */
public class LayoutHideFeatureBinding extends AppBinder {
    public static final int KIND = 31;

    public final View root;
    public final FrameLayout folderFrame;
    public final FrameLayout hideFrame;
    /** The hide button's "Hide (n)" label. */
    public final TextView hideButton;
    /** The folder button's "Hide to ..." label. */
    public final TextView folderText;

    public LayoutHideFeatureBinding(View root, FrameLayout folderFrame, FrameLayout hideFrame, TextView hideButton,
                                    TextView folderText) {
        super(folderFrame, hideFrame, hideButton, folderText, KIND);
        this.root = root;
        this.folderFrame = folderFrame;
        this.hideFrame = hideFrame;
        this.hideButton = hideButton;
        this.folderText = folderText;
        this.folderLabel = folderText;
    }

    public static LayoutHideFeatureBinding bind(View root) {
        int id = R.id.fl_folder;
        FrameLayout folder = root.findViewById(id);
        if (folder != null) {
            id = R.id.fl_hide;
            FrameLayout hide = root.findViewById(id);
            if (hide != null) {
                id = R.id.txt_countHide;
                TextView count = root.findViewById(id);
                if (count != null) {
                    id = R.id.txt_title_folder;
                    TextView title = root.findViewById(id);
                    if (title != null) {
                        return new LayoutHideFeatureBinding(root, folder, hide, count, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
