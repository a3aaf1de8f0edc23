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
 * Views of the contact editor (activity_create_new_contact): name, relationship, the phone list
 * and the back and save buttons. Each text field has two names.
 */
public final class ActivityCreateNewContactBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText edtName;

  @NonNull public final EditText nameEditText;

  @NonNull public final EditText edtRelation;

  @NonNull public final EditText relationshipEditText;

  @NonNull public final RecyclerView rvPhones;

  @NonNull public final TextView txtBack;

  @NonNull public final TextView txtSave;

  public ActivityCreateNewContactBinding(@NonNull LinearLayout root, @NonNull EditText edtName,
      @NonNull EditText edtRelation, @NonNull RecyclerView rvPhones,
      @NonNull TextView txtBack,
      @NonNull TextView txtSave) {
    this.root = root;
    this.edtName = edtName;
    this.nameEditText = edtName;
    this.edtRelation = edtRelation;
    this.relationshipEditText = edtRelation;
    this.rvPhones = rvPhones;
    this.txtBack = txtBack;
    this.txtSave = txtSave;
  }

  @NonNull
  public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_create_new_contact, null, false);
    return new ActivityCreateNewContactBinding((LinearLayout) view,
        view.findViewById(R.id.edt_name),
        view.findViewById(R.id.edt_relation),
        view.findViewById(R.id.rv_phones),
        view.findViewById(R.id.txt_back),
        view.findViewById(R.id.txt_save));
  }
}
