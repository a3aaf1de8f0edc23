/*
 * Exposes one set of main-screen views under two sets of names: the layout's own names and the
 * names the hidden photo and video grids read. Each alias refers to the same view object as its
 * source field. Everything is assigned once in the constructor, so changing a view through either
 * name changes what both names see.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding {
  @NonNull public final ActionView actionView;

  @NonNull public final ActionView actionView_1;

  @NonNull public final TextView enter_pass;

  @NonNull public final FrameLayout frameLayout4;

  @NonNull public final FrameLayout frameLayout5;

  @NonNull public final FrameLayout frameLayout6;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final RecyclerView listView;

  @NonNull public final ImageView logoImg;

  @NonNull public final LinearLayout mainLayout;

  @NonNull public final Toolbar my_awesome_toolbar;

  @NonNull public final TextView title;

  @NonNull public final TextView tv1;

  @NonNull public final TextView txtNoData1;

  // The names the hidden photo and video grids use for the same views.
  /** bot_container: the action bar shown in selection mode. */
  @NonNull public final LinearLayout header;
  /** img_rename: renames the album. */
  @NonNull public final ImageView icon;
  /** file_hide_txt_title: the album name. */
  @NonNull public final TextView hint;
  @NonNull public final TextView textTitle;
  @NonNull public final TextView tvAlbumName;
  @NonNull public final TextView downloadButton;
  @NonNull public final FloatingActionButton addButton;
  /** frDelete, frMove and frRecovery, with their labels tvDelete, tvMore and tvRecovery. */
  @NonNull public final FrameLayout frameTop;
  @NonNull public final FrameLayout frameMiddle;
  @NonNull public final FrameLayout frameBottom;
  @NonNull public final TextView subtitle;
  @NonNull public final TextView titleText;
  @NonNull public final TextView emptyText;
  @NonNull public final RecyclerView list;
  /** rlt_no_item: shown when the album is empty. */
  @NonNull public final LinearLayout footer;
  @NonNull public final Toolbar toolbar;

  /**
   * The root view is taken but not stored; every field comes from the remaining arguments.
   */
  public MainScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionView,
      @NonNull ActionView actionView_1, @NonNull TextView enterPass,
      @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
      @NonNull FrameLayout frameLayout6, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView listView, @NonNull ImageView logoImg, @NonNull LinearLayout mainLayout,
      @NonNull Toolbar myAwesomeToolbar, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView txtNoData1) {
    // Both ActionView fields receive actionView_1. The LinearLayout parameter named actionView
    // cannot fill an ActionView field and is stored only in header.
    this.actionView = actionView_1;
    this.actionView_1 = actionView_1;
    this.enter_pass = enterPass;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.fab = fab;
    this.listView = listView;
    this.logoImg = logoImg;
    this.mainLayout = mainLayout;
    this.my_awesome_toolbar = myAwesomeToolbar;
    this.title = title;
    this.tv1 = tv1;
    this.txtNoData1 = txtNoData1;
    this.header = actionView;
    this.icon = logoImg;
    // enterPass backs four aliases (hint, textTitle, tvAlbumName and downloadButton), so text set
    // through any one of them shows in that single TextView.
    this.hint = enterPass;
    this.textTitle = enterPass;
    this.tvAlbumName = enterPass;
    this.downloadButton = enterPass;
    this.addButton = fab;
    // The three frames keep their order: frameLayout4 becomes frameTop, frameLayout5 frameMiddle
    // and frameLayout6 frameBottom.
    this.frameTop = frameLayout4;
    this.frameMiddle = frameLayout5;
    this.frameBottom = frameLayout6;
    // subtitle is the view named title, while titleText is tv1, so the two title-like names refer
    // to different views.
    this.subtitle = title;
    this.titleText = tv1;
    this.emptyText = txtNoData1;
    this.list = listView;
    this.footer = mainLayout;
    this.toolbar = myAwesomeToolbar;
  }

}
