package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the add-note screen (activity_add_note): the note text and the save button.
 */
public final class ActivityAddNoteBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText edtNote;

  @NonNull public final TextView txtSave;

  public ActivityAddNoteBinding(@NonNull LinearLayout root, @NonNull EditText edtNote,
      @NonNull TextView txtSave) {
    this.root = root;
    this.edtNote = edtNote;
    this.txtSave = txtSave;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_add_note, null, false);
    return new ActivityAddNoteBinding((LinearLayout) view,
        view.findViewById(R.id.edt_note),
        view.findViewById(R.id.txt_save));
  }
}
