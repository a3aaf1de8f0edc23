package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.calculator.lock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the hidden-audio screen (activity_hide_audio): the toolbar action and title, the list, its
 * empty text, the add button and the bottom bar of the selection (restore, delete).
 */
public final class ActivityHideAudioBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ActionView actionView;

  @NonNull public final TextView tvTitle;

  @NonNull public final RecyclerView rvAudio;

  @NonNull public final TextView emptyView;

  @NonNull public final FloatingActionButton addButton;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final TextView recoveryButton;

  @NonNull public final TextView deleteButton;

  public ActivityHideAudioBinding(@NonNull LinearLayout root, @NonNull ActionView actionView,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvAudio, @NonNull TextView emptyView,
      @NonNull FloatingActionButton addButton, @NonNull LinearLayout bottomBar,
      @NonNull TextView recoveryButton, @NonNull TextView deleteButton) {
    this.root = root;
    this.actionView = actionView;
    this.tvTitle = tvTitle;
    this.rvAudio = rvAudio;
    this.emptyView = emptyView;
    this.addButton = addButton;
    this.bottomBar = bottomBar;
    this.recoveryButton = recoveryButton;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static ActivityHideAudioBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_hide_audio, null, false);
    return new ActivityHideAudioBinding((LinearLayout) view,
        view.findViewById(R.id.action_view),
        view.findViewById(R.id.tv_title),
        view.findViewById(R.id.rv_audio),
        view.findViewById(R.id.txt_empty),
        view.findViewById(R.id.hide_btn_add),
        view.findViewById(R.id.bot_container),
        view.findViewById(R.id.tvRecovery),
        view.findViewById(R.id.tvDelete));
  }
}
