package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the notes screen (activity_note): the toolbar action, the note list, its empty text and
 * the loading bar.
 */
public final class ActivityNoteBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ActionView actionView;

  @NonNull public final RecyclerView rvNotes;

  @NonNull public final TextView emptyView;

  @NonNull public final ProgressBar progressBar;

  public ActivityNoteBinding(@NonNull LinearLayout root, @NonNull ActionView actionView, @NonNull
      RecyclerView rvNotes, @NonNull TextView emptyView, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.actionView = actionView;
    this.rvNotes = rvNotes;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_note, null, false);
    return new ActivityNoteBinding((LinearLayout) view,
        view.findViewById(R.id.action_view),
        view.findViewById(R.id.rv_notes),
        view.findViewById(R.id.txt_empty),
        view.findViewById(R.id.progress_bar));
  }
}
