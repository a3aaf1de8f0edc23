package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of a small list row: a root and two child views. Rows name the two children by their
 * role (first/second, primaryView/secondaryView, edtPhone/txtTypePhone); each pair is the same
 * two views. The phone-info row fills the fields one by one, so they are not final.
 */
public final class ItemBinding {
  public View root;

  public View first;

  public View second;

  public View primaryView;

  public View secondaryView;

  public View edtPhone;

  public View txtTypePhone;

  public ItemBinding() {
  }

  public ItemBinding(@NonNull View first, @NonNull View root, @NonNull View second) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.primaryView = first;
    this.secondaryView = second;
    this.edtPhone = first;
    this.txtTypePhone = second;
  }

  /** item_folder: the row (clickable) and its folder name. */
  @NonNull
  public static ItemBinding bindFolder(@NonNull View view) {
    return new ItemBinding(view, view, view.findViewById(R.id.txt_name));
  }

  /** item_feedback_add_image: the row (hidden when full) and its add button. */
  @NonNull
  public static ItemBinding bindAddImage(@NonNull View view) {
    return new ItemBinding(view, view, view.findViewById(R.id.rlt_container));
  }
}
