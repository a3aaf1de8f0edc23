package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of a camera preview page: its root, the video marker (firstView) and the preview image
 * (secondView). kind tags the layout it came from.
 */
public final class AbandonEditBinding {
  @NonNull public final View root;

  @NonNull public final View firstView;

  @NonNull public final View secondView;

  public final int kind;

  public AbandonEditBinding(@NonNull View root, @NonNull View firstView, @NonNull View secondView,
      int kind) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.kind = kind;
  }
}
