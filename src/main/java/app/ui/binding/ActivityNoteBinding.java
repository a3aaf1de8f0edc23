package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.elrelin.calculator.lock.R;

/**
 * Views of the notes screen (activity_note): the toolbar action and delete button, the note list,
 * its empty text, the loading bar and the add button.
 */
public final class ActivityNoteBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ActionView actionView;

  @NonNull public final RecyclerView rvNotes;

  @NonNull public final TextView emptyView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final FloatingActionButton btnAdd;

  @NonNull public final TextView txtDelete;

  public ActivityNoteBinding(@NonNull LinearLayout root, @NonNull ActionView actionView, @NonNull
      RecyclerView rvNotes, @NonNull TextView emptyView, @NonNull ProgressBar progressBar,
      @NonNull FloatingActionButton btnAdd, @NonNull TextView txtDelete) {
    this.root = root;
    this.actionView = actionView;
    this.rvNotes = rvNotes;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.btnAdd = btnAdd;
    this.txtDelete = txtDelete;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_note, null, false);
    return new ActivityNoteBinding((LinearLayout) view,
        view.findViewById(R.id.action_view),
        view.findViewById(R.id.rv_notes),
        view.findViewById(R.id.txt_empty),
        view.findViewById(R.id.progress_bar),
        view.findViewById(R.id.btn_add),
        view.findViewById(R.id.txt_delete));
  }
}
