package layoutbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the loading overlay (loading.xml): the overlay and its progress indicator.
 */
public final class LoadingBinding {
  @NonNull public final View rootLayout;

  @NonNull public final ProgressBar aniLoading;

  public LoadingBinding(@NonNull View rootLayout, @NonNull ProgressBar aniLoading) {
    this.rootLayout = rootLayout;
    this.aniLoading = aniLoading;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View view) {
    return new LoadingBinding(view, view.findViewById(R.id.aniLoading));
  }
}
