package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * The live parts of a downloading row (item_downloading): its progress bar and speed text.
 */
public final class DownloadItemBinding {
  @NonNull public final View root;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tvSpeed;

  public DownloadItemBinding(@NonNull View root, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSpeed) {
    this.root = root;
    this.progressBar = progressBar;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View view) {
    return new DownloadItemBinding(view, view.findViewById(R.id.pb_downloading),
        view.findViewById(R.id.txt_speed));
  }
}
