package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the abandon-edit dialog (dialog_abandon_edit): its root and the abandon and cancel
 * buttons. kind tags the layout it came from.
 */
public final class AbandonEditBinding {
  @NonNull public final View root;

  @NonNull public final View abandonView;

  @NonNull public final View cancelView;

  public final int kind;

  public AbandonEditBinding(@NonNull View root, @NonNull View abandonView, @NonNull View cancelView,
      int kind) {
    this.root = root;
    this.abandonView = abandonView;
    this.cancelView = cancelView;
    this.kind = kind;
  }
}
