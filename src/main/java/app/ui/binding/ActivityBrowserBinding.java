package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the private browser (activity_browser): the toolbar with address bar and buttons, the
 * suggestion panel, the page area, the list of a home, bookmarks or history page, the loading bar
 * and the bottom navigation (home, bookmarks, history).
 */
public final class ActivityBrowserBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final LinearLayout toolbarView;

  @NonNull public final ImageView pageIcon;

  @NonNull public final EditText urlInput;

  @NonNull public final LinearLayout toolbarActions;

  @NonNull public final ImageButton navigationButton;

  @NonNull public final ImageButton menuButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final LinearLayout suggestionPanel;

  @NonNull public final ListView suggestionList;

  @NonNull public final FrameLayout contentView;

  @NonNull public final BottomNavigationView bottomNavigation;

  @NonNull public final Button tabButton;

  @NonNull public final RecyclerView pageList;

  /** The tab switcher and the row of its tabs. */
  @NonNull public final View tabSwitcher;

  @NonNull public final LinearLayout albumContainer;

  public ActivityBrowserBinding(@NonNull LinearLayout root, @NonNull LinearLayout toolbarView,
      @NonNull ImageView pageIcon, @NonNull EditText urlInput, @NonNull LinearLayout toolbarActions,
      @NonNull ImageButton navigationButton, @NonNull ImageButton menuButton, @NonNull ProgressBar
      progressBar, @NonNull LinearLayout suggestionPanel, @NonNull ListView suggestionList, @NonNull
      FrameLayout contentView, @NonNull BottomNavigationView bottomNavigation) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.pageIcon = pageIcon;
    this.urlInput = urlInput;
    this.toolbarActions = toolbarActions;
    this.navigationButton = navigationButton;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.suggestionPanel = suggestionPanel;
    this.suggestionList = suggestionList;
    this.contentView = contentView;
    this.bottomNavigation = bottomNavigation;
    this.tabButton = root.findViewById(R.id.btn_tabs);
    this.pageList = root.findViewById(R.id.rv_pages);
    this.tabSwitcher = root.findViewById(R.id.layout_tab_switcher);
    this.albumContainer = root.findViewById(R.id.layout_tabs);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_browser, null, false);
    return new ActivityBrowserBinding((LinearLayout) view,
        view.findViewById(R.id.layout_toolbar),
        view.findViewById(R.id.img_page_icon),
        view.findViewById(R.id.edt_url),
        view.findViewById(R.id.layout_toolbar_actions),
        view.findViewById(R.id.btn_navigation),
        view.findViewById(R.id.btn_menu),
        view.findViewById(R.id.pb_page),
        view.findViewById(R.id.layout_suggestions),
        view.findViewById(R.id.lv_suggestions),
        view.findViewById(R.id.layout_content),
        view.findViewById(R.id.bottom_navigation));
  }
}
