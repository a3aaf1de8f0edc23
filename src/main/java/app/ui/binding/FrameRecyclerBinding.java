/*
 * Groups a frame, a recycler list, a linear content layout, a toolbar and a title text so a screen
 * can reach them as final fields that the constructor sets once.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding {
  @NonNull public final FrameLayout frame;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout content;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView title;

  /**
   * The constraint layout root matches the layout's shape but is not stored, so a holder of this
   * binding cannot get the root from it.
   */
  public FrameRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout content,
      @NonNull Toolbar toolbar,
      @NonNull TextView title) {
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.content = content;
    this.toolbar = toolbar;
    this.title = title;
  }
}
