package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the edit-note screen (activity_update_note): the note text and the save button.
 */
public final class ActivityUpdateNoteBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText edtNote;

  @NonNull public final TextView txtSave;

  public ActivityUpdateNoteBinding(@NonNull LinearLayout root, @NonNull EditText edtNote,
      @NonNull TextView txtSave) {
    this.root = root;
    this.edtNote = edtNote;
    this.txtSave = txtSave;
  }

  @NonNull
  public static ActivityUpdateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_update_note, null, false);
    return new ActivityUpdateNoteBinding((LinearLayout) view,
        view.findViewById(R.id.edt_note),
        view.findViewById(R.id.txt_save));
  }
}
