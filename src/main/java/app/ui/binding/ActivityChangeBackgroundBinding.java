package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the background screen (activity_change_background): the preview, read under two names.
 */
public final class ActivityChangeBackgroundBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final AppCompatImageView backgroundPreview;

  @NonNull public final AppCompatImageView imgBackground;

  public ActivityChangeBackgroundBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView
      backgroundPreview) {
    this.root = root;
    this.backgroundPreview = backgroundPreview;
    this.imgBackground = backgroundPreview;
  }

  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_change_background, null, false);
    return new ActivityChangeBackgroundBinding((LinearLayout) view,
        view.findViewById(R.id.img_background));
  }
}
