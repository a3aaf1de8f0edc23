package capture;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.calculator.lock.R;

/**
 * The capture panel of the private camera (fragment_camera): camera_capture_panel with the
 * photo/video switch (camera_mode_container, btn_photo_mode, btn_video_mode), btn_thumbnail (the
 * last capture), btn_capture and the recording dot img_record_dot.
 */
public final class CaptureControls {
    public final ConstraintLayout root;
    public final ConstraintLayout modeContainer;
    public final TextView photoModeButton;
    public final TextView videoModeButton;
    public final ImageButton thumbnailButton;
    public final ImageButton captureButton;
    public final ImageView recordDot;

    private CaptureControls(ConstraintLayout root, ConstraintLayout modeContainer, TextView photoModeButton,
            TextView videoModeButton, ImageButton thumbnailButton, ImageButton captureButton, ImageView recordDot) {
        this.root = root;
        this.modeContainer = modeContainer;
        this.photoModeButton = photoModeButton;
        this.videoModeButton = videoModeButton;
        this.thumbnailButton = thumbnailButton;
        this.captureButton = captureButton;
        this.recordDot = recordDot;
    }

    public static CaptureControls bind(View root) {
        return new CaptureControls(require(root, R.id.camera_capture_panel), require(root, R.id.camera_mode_container),
                require(root, R.id.btn_photo_mode), require(root, R.id.btn_video_mode),
                require(root, R.id.btn_thumbnail), require(root, R.id.btn_capture),
                require(root, R.id.img_record_dot));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
