package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the audio-folder screen (activity_folder_audio_select): the folder list, its empty text
 * and the hide button.
 */
public final class ActivityFolderAudioSelectBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final RecyclerView rvFolders;

  @NonNull public final TextView tvEmpty;

  @NonNull public final TextView emptyView;

  @NonNull public final TextView tvHide;

  public ActivityFolderAudioSelectBinding(@NonNull LinearLayout root, @NonNull RecyclerView
      rvFolders, @NonNull TextView tvEmpty, @NonNull TextView tvHide) {
    this.root = root;
    this.rvFolders = rvFolders;
    this.tvEmpty = tvEmpty;
    this.emptyView = tvEmpty;
    this.tvHide = tvHide;
  }

  @NonNull
  public static ActivityFolderAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_folder_audio_select, null, false);
    return new ActivityFolderAudioSelectBinding((LinearLayout) view,
        view.findViewById(R.id.rv_folders),
        view.findViewById(R.id.txt_empty),
        view.findViewById(R.id.tv_hide));
  }
}
