package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the hidden-files screen (activity_hide_file): the toolbar action and title, the list
 * and its empty text.
 */
public final class ActivityHideFileBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ActionView actionView;

  @NonNull public final TextView tvTitle;

  @NonNull public final RecyclerView rvFiles;

  @NonNull public final TextView emptyView;

  public ActivityHideFileBinding(@NonNull LinearLayout root, @NonNull ActionView actionView,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvFiles, @NonNull TextView emptyView) {
    this.root = root;
    this.actionView = actionView;
    this.tvTitle = tvTitle;
    this.rvFiles = rvFiles;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActivityHideFileBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_hide_file, null, false);
    return new ActivityHideFileBinding((LinearLayout) view,
        view.findViewById(R.id.action_view),
        view.findViewById(R.id.tv_title),
        view.findViewById(R.id.rv_files),
        view.findViewById(R.id.txt_empty));
  }
}
