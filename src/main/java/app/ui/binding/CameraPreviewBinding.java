package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import capture.CaptureControls;
import preview.PreviewControls;

/**
 * Typed references to a camera preview screen. Unlike most bindings here, the root layout is kept
 * and reachable through root.
 */
public final class CameraPreviewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final PreviewControls controller;

  @NonNull public final CaptureControls imageCapture;

  @NonNull public final PreviewView previewView;

  /** The recording timer of the top bar; it is the controller's, read under this name. */
  @NonNull public final PreviewControls timerLayout;

  /** The top bar's controls under the name the view-state observer reads. */
  @NonNull public final PreviewControls controls;

  public CameraPreviewBinding(@NonNull ConstraintLayout root, @NonNull PreviewControls controller,
      @NonNull CaptureControls imageCapture, @NonNull PreviewView previewView) {
    this.root = root;
    this.controller = controller;
    this.imageCapture = imageCapture;
    this.previewView = previewView;
    this.timerLayout = controller;
    this.controls = controller;
  }

}
