/*
 * Keeps the camera's capture and analysis use cases aligned with the screen rotation. When the
 * fragment's own display changes while its view exists, both the ImageCapture held as preview and
 * the ImageAnalysis get the display's current rotation as their target rotation. Either one may be
 * null, and is then skipped.
 */
package app.camera.gallery;

import android.hardware.display.DisplayManager;
import android.util.Rational;
import android.view.Display;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;

/**
 * Kind 0 expects a CameraFragment as owner; other kinds do nothing. Only display changes
 * are acted on.
 */
public final class RotationDisplayListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object owner;

    public RotationDisplayListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onAdded(int displayId) {
    }

    private final void onChanged(int displayId) {
    }

    private final void onRemoved(int displayId) {
    }

    private final void onUpdate(int displayId) {
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (this.kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) this.owner;
                View view = cameraFragment.getView();
                // Changes on other displays, and changes after the view is gone, are ignored.
                if (view != null && displayId == cameraFragment.displayId) {
                    view.getDisplay().getRotation();
                    ImageCapture preview = cameraFragment.preview;
                    if (preview != null) {
                        int rotation = view.getDisplay().getRotation();
                        // Display.getRotation returns a Surface.ROTATION_* constant, which is the
                        // form setTargetRotation takes.
                        preview.setTargetRotation(rotation);
                    }
                    ImageAnalysis imageAnalysis = cameraFragment.imageAnalysis;
                    if (imageAnalysis != null) {
                        // The analysis use case follows the same rotation as capture, read again
                        // from the display.
                        imageAnalysis.setTargetRotation(view.getDisplay().getRotation());
                    }
                }
                return;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
