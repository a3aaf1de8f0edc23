/*
 * Wraps a single TextView label; the root passed in is not kept.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SingleTextBinding {
  @NonNull public final TextView label;

  public SingleTextBinding(@NonNull ViewGroup rootView, @NonNull TextView label) {
    this.label = label;
  }

}
