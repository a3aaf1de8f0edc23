package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the manage-space screen (activity_manage_space): clear cache and delete data.
 */
public final class ActivityManageSpaceBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tvClearCache;

  @NonNull public final TextView tvDeleteData;

  @NonNull public final TextView tvCacheSize;

  public ActivityManageSpaceBinding(@NonNull LinearLayout root, @NonNull TextView tvClearCache,
      @NonNull TextView tvDeleteData, @NonNull TextView tvCacheSize) {
    this.root = root;
    this.tvClearCache = tvClearCache;
    this.tvDeleteData = tvDeleteData;
    this.tvCacheSize = tvCacheSize;
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_manage_space, null, false);
    return new ActivityManageSpaceBinding((LinearLayout) view,
        view.findViewById(R.id.tv_clear_cache),
        view.findViewById(R.id.tv_delete_data),
        view.findViewById(R.id.tv_cache_size));
  }
}
