/*
 * Wraps a list screen made of a title, a panel, a recycler list, a container layout and a toolbar,
 * and adds alias fields under the names the video pickers read.
 */
package app.ui.binding;

import panelbinding.LayoutHideFeatureBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.views.AppBinder;

public final class PanelListBinding {
  @NonNull public final TextView title;

  @NonNull public final AppBinder panel;

  @NonNull public final RecyclerView list;

  @NonNull public final LinearLayout container;

  @NonNull public final Toolbar toolbar;

  /** The names the video pickers use: the panel as a hide panel, and the empty view. */
  public final LayoutHideFeatureBinding bottomBar;

  @NonNull public final LinearLayout emptyView;

  public PanelListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull AppBinder panel,
      @NonNull RecyclerView list,
      @NonNull LinearLayout container,
      @NonNull Toolbar toolbar) {
    this.title = title;
    this.panel = panel;
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
    // bottomBar is null whenever the panel is not a LayoutHideFeatureBinding. Unlike the other
    // fields, it must be checked before use.
    this.bottomBar = panel instanceof LayoutHideFeatureBinding ? (LayoutHideFeatureBinding) panel : null;
    // emptyView and container are the same layout.
    this.emptyView = container;
  }

}
