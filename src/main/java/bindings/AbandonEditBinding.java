package bindings;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the "new phone" title row of the contact editor (layout_item_title_new_contact): the
 * row and its clickable container, which are the same view there. kind tags the layout it came
 * from.
 */
public final class AbandonEditBinding {
  public final int kind;

  @NonNull public final View root;

  @NonNull public final View container;

  public AbandonEditBinding(int kind, @NonNull View root, @NonNull View container) {
    this.kind = kind;
    this.root = root;
    this.container = container;
  }
}
