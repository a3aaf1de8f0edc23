package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the download settings (activity_download_settings): the download folder and the Wi-Fi-
 * only switch, read under two names.
 */
public final class ActivityDownloadSettingsBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tvDownloadPath;

  @NonNull public final Switch switchView;

  @NonNull public final Switch downloadSwitch;

  public ActivityDownloadSettingsBinding(@NonNull LinearLayout root, @NonNull TextView
      tvDownloadPath, @NonNull Switch switchView) {
    this.root = root;
    this.tvDownloadPath = tvDownloadPath;
    this.switchView = switchView;
    this.downloadSwitch = switchView;
  }

  @NonNull
  public static ActivityDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_download_settings, null, false);
    return new ActivityDownloadSettingsBinding((LinearLayout) view,
        view.findViewById(R.id.tv_download_path),
        view.findViewById(R.id.switch_wifi));
  }
}
