package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the import-contacts screen (activity_add_contacts): the search field, select-all, the
 * list, the empty layout and the save button.
 */
public final class ActivityAddContactsBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText editSearch;

  @NonNull public final ImageView imgSelectAll;

  @NonNull public final RecyclerView rvContacts;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final TextView txtSave;

  public ActivityAddContactsBinding(@NonNull LinearLayout root, @NonNull EditText editSearch,
      @NonNull ImageView imgSelectAll, @NonNull RecyclerView rvContacts, @NonNull LinearLayout
      emptyLayout,
      @NonNull TextView txtSave) {
    this.root = root;
    this.editSearch = editSearch;
    this.imgSelectAll = imgSelectAll;
    this.rvContacts = rvContacts;
    this.emptyLayout = emptyLayout;
    this.txtSave = txtSave;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_add_contacts, null, false);
    return new ActivityAddContactsBinding((LinearLayout) view,
        view.findViewById(R.id.edit_search),
        view.findViewById(R.id.img_select_all),
        view.findViewById(R.id.rv_contacts),
        view.findViewById(R.id.layout_empty),
        view.findViewById(R.id.txt_save));
  }
}
