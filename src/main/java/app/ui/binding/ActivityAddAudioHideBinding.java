package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the add-audio screen (activity_add_audio_hide): the audio list, its empty text and the
 * hide button.
 */
public final class ActivityAddAudioHideBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final RecyclerView rvAudio;

  @NonNull public final TextView emptyView;

  @NonNull public final TextView tvHide;

  public ActivityAddAudioHideBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvAudio,
      @NonNull TextView emptyView, @NonNull TextView tvHide) {
    this.root = root;
    this.rvAudio = rvAudio;
    this.emptyView = emptyView;
    this.tvHide = tvHide;
  }

  @NonNull
  public static ActivityAddAudioHideBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_add_audio_hide, null, false);
    return new ActivityAddAudioHideBinding((LinearLayout) view,
        view.findViewById(R.id.rv_audio),
        view.findViewById(R.id.txt_empty),
        view.findViewById(R.id.tv_hide));
  }
}
