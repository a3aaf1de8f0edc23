/*
 * Pairs one edit text with one toolbar and stores them as final fields for a screen to use.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextToolbarBinding {
  @NonNull public final AppCompatEditText editText;

  @NonNull public final Toolbar toolbar;

  /**
   * The root view is accepted but not kept, so the edit text and toolbar are all a caller can
   * reach afterwards.
   */
  public EditTextToolbarBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText,
      @NonNull Toolbar toolbar) {
    this.editText = editText;
    this.toolbar = toolbar;
  }

}
