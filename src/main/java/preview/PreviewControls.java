package preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;

/**
 * The top bar of the private camera (fragment_camera): camera_top_bar with btn_camera_back,
 * btn_flash, btn_switch_camera, btn_camera_menu and the recording timer camera_timer.
 */
public final class PreviewControls {
    public final ViewGroup topBar;
    public final ImageButton backButton;
    public final ImageButton flashButton;
    public final ImageButton switchCameraButton;
    public final ImageButton menuButton;
    public final LinearLayout timerContainer;
    /** The menu button under the name the view-state observer reads (hidden while locked). */
    public final ImageButton actionButton;
    /** The recording time inside timerContainer (tv_timer). */
    public TextView timerText;

    private PreviewControls(ViewGroup topBar, ImageButton backButton, ImageButton flashButton,
            ImageButton switchCameraButton, ImageButton menuButton, LinearLayout timerContainer) {
        this.topBar = topBar;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.menuButton = menuButton;
        this.actionButton = menuButton;
        this.timerContainer = timerContainer;
    }

    public static PreviewControls bind(View root) {
        PreviewControls controls = new PreviewControls(require(root, R.id.camera_top_bar), require(root, R.id.btn_camera_back),
                require(root, R.id.btn_flash), require(root, R.id.btn_switch_camera),
                require(root, R.id.btn_camera_menu), require(root, R.id.camera_timer));
        controls.timerText = require(root, R.id.tv_timer);
        return controls;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
