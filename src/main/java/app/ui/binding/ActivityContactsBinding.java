package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the contacts screen (activity_contacts): the search field, the list, the empty layout
 * and the new and import buttons. contactList and contactRecyclerView are the same list.
 */
public final class ActivityContactsBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText editSearch;

  @NonNull public final RecyclerView contactList;

  @NonNull public final RecyclerView contactRecyclerView;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final TextView txtNew;

  @NonNull public final TextView txtImport;

  public ActivityContactsBinding(@NonNull LinearLayout root, @NonNull EditText editSearch, @NonNull
      RecyclerView contactList, @NonNull LinearLayout emptyLayout,
      @NonNull TextView txtNew,
      @NonNull TextView txtImport) {
    this.root = root;
    this.editSearch = editSearch;
    this.contactList = contactList;
    this.contactRecyclerView = contactList;
    this.emptyLayout = emptyLayout;
    this.txtNew = txtNew;
    this.txtImport = txtImport;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_contacts, null, false);
    return new ActivityContactsBinding((LinearLayout) view,
        view.findViewById(R.id.edit_search),
        view.findViewById(R.id.rv_contacts),
        view.findViewById(R.id.layout_empty),
        view.findViewById(R.id.txt_new),
        view.findViewById(R.id.txt_import));
  }
}
