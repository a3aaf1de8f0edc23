/*
 * Listens for display changes and re-targets camera use cases to the new rotation. Kind 0 works on
 * a CameraFragment: when its display changes, it updates the preview's target rotation and, on a
 * quarter turn, the preview aspect ratio. It then updates the image analysis rotation and its
 * analyzer's relative rotation. Any other kind treats owner as a PreviewView and calls its a()
 * when the change is on that view's display. Added and removed displays are ignored.
 */
package app.camera.gallery;

import android.hardware.display.DisplayManager;
import android.util.Rational;
import android.view.Display;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;

import config.BoundCamera;
import config.OutputConfig;

import helpers.CommonUtils;

import usecase.AnalysisUseCase;
import usecase.PreviewUseCase;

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
                View view = cameraFragment.H;
                // Acts only while the fragment has a view, and only for the fragment's own
                // display.
                if (view != null && displayId == cameraFragment.displayId) {
                    view.getDisplay().getRotation();
                    PreviewUseCase preview = cameraFragment.preview;
                    if (preview != null) {
                        int rotation = view.getDisplay().getRotation();
                        // The rotation held before the update, kept so the size of the turn can be
                        // measured.
                        int previousRotation = ((OutputConfig) preview.currentConfig).getTargetRotation(0);
                        // The aspect ratio is touched only when updateTargetRotation reports a
                        // change and a ratio is set.
                        if (preview.updateTargetRotation(rotation) && preview.aspectRatio != null) {
                            int previousDegrees = CommonUtils.surfaceRotationToDegrees(previousRotation);
                            // From 90 to 270 degrees the difference is 180, and a 16/9 ratio keeps
                            // its orientation. From 0 to 270 it is 270, and 16/9 becomes 9/16.
                            int abs = Math.abs(CommonUtils.surfaceRotationToDegrees(rotation) - previousDegrees);
                            Rational rational = preview.aspectRatio;
                            // a quarter turn swaps numerator and denominator of the aspect ratio
                            if (abs != 90 && abs != 270) {
                                rational = new Rational(rational.getNumerator(), rational.getDenominator());
                            } else if (rational != null) {
                                rational = new Rational(rational.getDenominator(), rational.getNumerator());
                            }
                            preview.aspectRatio = rational;
                        }
                    }
                    AnalysisUseCase imageAnalysis = cameraFragment.imageAnalysis;
                    if (imageAnalysis != null && imageAnalysis.updateTargetRotation(view.getDisplay().getRotation())) {
                        BoundCamera camera = imageAnalysis.getCamera();
                        if (camera != null) {
                            // The relative rotation is recomputed only after the analysis rotation
                            // actually changed and a camera is bound.
                            imageAnalysis.analyzer.relativeRotation = imageAnalysis.getRelativeRotation(camera, false);
                        }
                    }
                }
                return;
            default:
                PreviewView previewView = (PreviewView) this.owner;
                Display display = previewView.getDisplay();
                // getDisplay returns null while the view is detached, and the change is then
                // ignored.
                if (display != null && display.getDisplayId() == displayId) {
                    previewView.a();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
