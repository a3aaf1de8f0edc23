package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the add-note screen (activity_add_note): the note text.
 */
public final class ActivityAddNoteBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText edtNote;

  public ActivityAddNoteBinding(@NonNull LinearLayout root, @NonNull EditText edtNote) {
    this.root = root;
    this.edtNote = edtNote;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_add_note, null, false);
    return new ActivityAddNoteBinding((LinearLayout) view,
        view.findViewById(R.id.edt_note));
  }
}
