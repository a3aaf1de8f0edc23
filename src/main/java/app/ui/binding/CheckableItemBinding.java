/*
 * Holds the four views of a checkable list row (a frame, a check box, a title and a subtitle) so
 * callers reach them through final fields instead of looking them up; the constructor only stores
 * its arguments.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CheckableItemBinding {
  @NonNull public final FrameLayout container;

  @NonNull public final CheckBox checkBox;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitle;

  public CheckableItemBinding(
      @NonNull FrameLayout container,
      @NonNull CheckBox checkBox,
      @NonNull TextView titleText,
      @NonNull TextView subtitle) {
    this.container = container;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitle = subtitle;
  }

}
