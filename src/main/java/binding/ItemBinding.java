package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of a folder tile (item.xml: cover image, add icon, empty-folder icon, name and count) and,
 * through ItemDownloadingBinding, of a downloading row. Rows read the fields as the view types
 * they know, so the fields are plain views.
 */
public class ItemBinding {
  @NonNull public final View root;

  @NonNull public final View imageView;

  @NonNull public final View iconView;

  @NonNull public final View statusView;

  @NonNull public final View subtitleView;

  @NonNull public final View titleView;

  public ItemBinding(@NonNull View root, @NonNull View imageView, @NonNull View iconView,
      @NonNull View statusView, @NonNull View subtitleView, @NonNull View titleView) {
    this.root = root;
    this.imageView = imageView;
    this.iconView = iconView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item, parent, false);
    return new ItemBinding(view, view.findViewById(R.id.img_album), view.findViewById(R.id.img_icon),
        view.findViewById(R.id.img_file), view.findViewById(R.id.tv_count),
        view.findViewById(R.id.tv_name));
  }
}
