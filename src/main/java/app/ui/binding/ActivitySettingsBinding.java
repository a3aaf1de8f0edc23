package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the settings screen (activity_settings): the current language.
 */
public final class ActivitySettingsBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView languageText;

  public ActivitySettingsBinding(@NonNull LinearLayout root, @NonNull TextView languageText) {
    this.root = root;
    this.languageText = languageText;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_settings, null, false);
    return new ActivitySettingsBinding((LinearLayout) view,
        view.findViewById(R.id.tv_language));
  }
}
