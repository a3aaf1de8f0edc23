package listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of a contact row (layout_item_contact): the row, its hide button and the contact's name.
 */
public final class ContactItemBinding {
  @NonNull public final View root;

  @NonNull public final ImageButton btnHide;

  @NonNull public final TextView txtName;

  public ContactItemBinding(@NonNull View root, @NonNull ImageButton btnHide,
      @NonNull TextView txtName) {
    this.root = root;
    this.btnHide = btnHide;
    this.txtName = txtName;
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View view) {
    int id = R.id.btn_hide;
    ImageButton btnHide = view.findViewById(id);
    if (btnHide != null) {
      id = R.id.txt_name;
      TextView txtName = view.findViewById(id);
      if (txtName != null) {
        return new ContactItemBinding(view, btnHide, txtName);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
