package header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the app-lock list header (item_title_application_lock): the row and the text naming
 * the unlock mode (password or pattern).
 */
public final class ContactTitleBinding {
  @NonNull public final View root;

  @NonNull public final TextView passwordModeText;

  public ContactTitleBinding(@NonNull View root, @NonNull TextView passwordModeText) {
    this.root = root;
    this.passwordModeText = passwordModeText;
  }
}
