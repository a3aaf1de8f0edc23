package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the disguise screen (activity_disguise): change password, change icon and change
 * background.
 */
public final class ActivityDisguiseBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tvChangePassword;

  @NonNull public final TextView tvChangeIcon;

  @NonNull public final TextView tvChangeBackground;

  public ActivityDisguiseBinding(@NonNull LinearLayout root, @NonNull TextView tvChangePassword,
      @NonNull TextView tvChangeIcon, @NonNull TextView tvChangeBackground) {
    this.root = root;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeIcon = tvChangeIcon;
    this.tvChangeBackground = tvChangeBackground;
  }

  @NonNull
  public static ActivityDisguiseBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_disguise, null, false);
    return new ActivityDisguiseBinding((LinearLayout) view,
        view.findViewById(R.id.tv_change_password),
        view.findViewById(R.id.tv_change_icon),
        view.findViewById(R.id.tv_change_background));
  }
}
