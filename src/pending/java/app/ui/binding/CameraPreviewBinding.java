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

  public CameraPreviewBinding(@NonNull ConstraintLayout root, @NonNull PreviewControls controller,
      @NonNull CaptureControls imageCapture, @NonNull PreviewView previewView) {
    this.root = root;
    this.controller = controller;
    this.imageCapture = imageCapture;
    this.previewView = previewView;
  }

}
