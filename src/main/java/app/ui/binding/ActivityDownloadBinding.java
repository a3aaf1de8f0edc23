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
 * Views of the downloads screen (activity_download): the toolbar action, settings and add
 * buttons, the list and its empty text.
 */
public final class ActivityDownloadBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ActionView actionView;

  @NonNull public final RecyclerView rvDownloads;

  @NonNull public final TextView emptyView;
  @NonNull public final View addButton;
  @NonNull public final View settingsButton;

  public ActivityDownloadBinding(@NonNull LinearLayout root, @NonNull ActionView actionView,
      @NonNull RecyclerView rvDownloads, @NonNull TextView emptyView) {
    this.root = root;
    this.actionView = actionView;
    this.rvDownloads = rvDownloads;
    this.emptyView = emptyView;
    this.addButton = root.findViewById(R.id.img_add);
    this.settingsButton = root.findViewById(R.id.txt_settings);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_download, null, false);
    return new ActivityDownloadBinding((LinearLayout) view,
        view.findViewById(R.id.action_view),
        view.findViewById(R.id.rv_downloads),
        view.findViewById(R.id.txt_empty));
  }
}
