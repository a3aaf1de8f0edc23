package app.camera.gallery;

import android.content.Context;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.calculator.lock.R;

import app.ui.binding.CameraPreviewBinding;
import capture.CaptureControls;
import kotlin.jvm.functions.Function0;
import preview.PreviewControls;

/**
 * Lazy values of the camera fragment: kind 0 inflates its views (fragment_camera), kind 1 gets
 * the display manager.
 */
public final class CameraLazyInitializer implements Function0 {
    public final CameraFragment fragment;
    public final int kind;

    public CameraLazyInitializer(CameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return fragment.requireContext().getSystemService(Context.DISPLAY_SERVICE);
        }
        View root = fragment.getLayoutInflater().inflate(R.layout.fragment_camera, null, false);
        PreviewView previewView = root.findViewById(R.id.view_finder);
        if (previewView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_finder));
        }
        return new CameraPreviewBinding((ConstraintLayout) root, PreviewControls.bind(root), CaptureControls.bind(root), previewView);
    }
}
