package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

import layoutbinding.LoadingBinding;

/**
 * Views of the unlock-animation screen (activity_animation_selection): the animation list, a
 * lock-screen preview (root, a LockScreenBinding, hidden until an animation is picked) and the
 * loading overlay. contentView is the screen's own root view.
 */
public final class ActivityAnimationSelectionBinding {
  @NonNull public final FrameLayout contentView;

  @NonNull public final RecyclerView rvAnimations;

  @NonNull public final LockScreenBinding root;

  @NonNull public final LoadingBinding loadingLayout;

  public ActivityAnimationSelectionBinding(@NonNull FrameLayout contentView,
      @NonNull RecyclerView rvAnimations, @NonNull LockScreenBinding root,
      @NonNull LoadingBinding loadingLayout) {
    this.contentView = contentView;
    this.rvAnimations = rvAnimations;
    this.root = root;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static ActivityAnimationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_animation_selection, null, false);
    return new ActivityAnimationSelectionBinding((FrameLayout) view,
        view.findViewById(R.id.rv_animations),
        LockScreenBinding.bind(view.findViewById(R.id.layout_preview)),
        LoadingBinding.bind(view.findViewById(R.id.layout_loading)));
  }
}
