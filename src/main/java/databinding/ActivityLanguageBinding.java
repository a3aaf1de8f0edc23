package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the language screen (activity_language): the toolbar, its done button and the language
 * list.
 */
public final class ActivityLanguageBinding {
  @NonNull public final View root;

  @NonNull public final Toolbar tbLanguagePicker;

  @NonNull public final ImageView ivDone;

  @NonNull public final RecyclerView rvLanguagePicker;

  private ActivityLanguageBinding(@NonNull View root) {
    this.root = root;
    this.tbLanguagePicker = root.findViewById(R.id.tb_language_picker);
    this.ivDone = root.findViewById(R.id.iv_done);
    this.rvLanguagePicker = root.findViewById(R.id.rv_language_picker);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false));
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
