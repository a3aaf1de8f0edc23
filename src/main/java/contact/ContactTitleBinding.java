package contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of a contact-list section title (layout_title_contact): the row and its title text.
 */
public final class ContactTitleBinding {
  @NonNull public final View root;

  @NonNull public final TextView tvTitleContact;

  public ContactTitleBinding(@NonNull View root, @NonNull TextView tvTitleContact) {
    this.root = root;
    this.tvTitleContact = tvTitleContact;
  }

  @NonNull
  public static ContactTitleBinding bind(@NonNull View view) {
    TextView title = view.findViewById(R.id.tvTitleContact);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.tvTitleContact)));
    }
    return new ContactTitleBinding(view, title);
  }
}
