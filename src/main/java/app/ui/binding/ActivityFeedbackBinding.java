package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the feedback screen (activity_feedback): the text, its length and the image list.
 */
public final class ActivityFeedbackBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final AppCompatEditText edtFeedback;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView textCount;

  @NonNull public final RecyclerView rvImages;

  public ActivityFeedbackBinding(@NonNull LinearLayout root, @NonNull AppCompatEditText edtFeedback,
      @NonNull TextView tvMessage, @NonNull TextView textCount, @NonNull RecyclerView rvImages) {
    this.root = root;
    this.edtFeedback = edtFeedback;
    this.tvMessage = tvMessage;
    this.textCount = textCount;
    this.rvImages = rvImages;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_feedback, null, false);
    return new ActivityFeedbackBinding((LinearLayout) view,
        view.findViewById(R.id.edt_feedback),
        view.findViewById(R.id.tv_message),
        view.findViewById(R.id.tv_text_count),
        view.findViewById(R.id.rv_images));
  }
}
