package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the app-lock settings screen (activity_setting_app_lock): the fingerprint switch with
 * its options, and the unlock-animation options.
 */
public final class ActivitySettingAppLockBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final Switch fingerprintSwitch;

  @NonNull public final LinearLayout fingerprintOptionsLayout;

  @NonNull public final Switch fingerprintOptionSwitch;

  @NonNull public final LinearLayout animationOptionsLayout;

  public ActivitySettingAppLockBinding(@NonNull LinearLayout root, @NonNull Switch fingerprintSwitch,
      @NonNull LinearLayout fingerprintOptionsLayout, @NonNull Switch fingerprintOptionSwitch,
      @NonNull LinearLayout animationOptionsLayout) {
    this.root = root;
    this.fingerprintSwitch = fingerprintSwitch;
    this.fingerprintOptionsLayout = fingerprintOptionsLayout;
    this.fingerprintOptionSwitch = fingerprintOptionSwitch;
    this.animationOptionsLayout = animationOptionsLayout;
  }

  @NonNull
  public static ActivitySettingAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_setting_app_lock, null, false);
    return new ActivitySettingAppLockBinding((LinearLayout) view,
        view.findViewById(R.id.sw_fingerprint),
        view.findViewById(R.id.ll_fingerprint_options),
        view.findViewById(R.id.sw_fingerprint_option),
        view.findViewById(R.id.ll_animation_options));
  }
}
