package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the add-file screen (activity_add_file_hide): the current folder, the file list and the
 * hide button.
 */
public final class ActivityAddFileHideBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tvPath;

  @NonNull public final RecyclerView rvFiles;

  @NonNull public final TextView hideButton;

  public ActivityAddFileHideBinding(@NonNull LinearLayout root, @NonNull TextView tvPath, @NonNull
      RecyclerView rvFiles, @NonNull TextView hideButton) {
    this.root = root;
    this.tvPath = tvPath;
    this.rvFiles = rvFiles;
    this.hideButton = hideButton;
  }

  @NonNull
  public static ActivityAddFileHideBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_add_file_hide, null, false);
    return new ActivityAddFileHideBinding((LinearLayout) view,
        view.findViewById(R.id.tv_path),
        view.findViewById(R.id.rv_files),
        view.findViewById(R.id.tv_hide));
  }
}
