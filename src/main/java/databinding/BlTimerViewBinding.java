package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of TimerView's countdown (bl_timer_view): per day, hour, minute and second a cell with two
 * digits and a title, and the separators between the cells.
 */
public final class BlTimerViewBinding {
  @NonNull public final View root;

  @NonNull public final LinearLayout lnDay;
  @NonNull public final TextView tvDay1;
  @NonNull public final TextView tvDay2;
  @NonNull public final TextView tvDayTitle;
  @NonNull public final TextView tvSeparatorDay;

  @NonNull public final LinearLayout lnHr;
  @NonNull public final TextView tvHr1;
  @NonNull public final TextView tvHr2;
  @NonNull public final TextView tvHourTitle;
  @NonNull public final TextView tvSeparatorHr;

  @NonNull public final LinearLayout lnMin;
  @NonNull public final TextView tvMin1;
  @NonNull public final TextView tvMin2;
  @NonNull public final TextView tvMinTitle;
  @NonNull public final TextView tvSeparatorMin;

  @NonNull public final LinearLayout lnSec;
  @NonNull public final TextView tvSec1;
  @NonNull public final TextView tvSec2;
  @NonNull public final TextView tvSecTitle;

  private BlTimerViewBinding(@NonNull View root) {
    this.root = root;
    this.lnDay = root.findViewById(R.id.ln_day);
    this.tvDay1 = root.findViewById(R.id.tv_day_1);
    this.tvDay2 = root.findViewById(R.id.tv_day_2);
    this.tvDayTitle = root.findViewById(R.id.tv_day_title);
    this.tvSeparatorDay = root.findViewById(R.id.tv_separator_day);
    this.lnHr = root.findViewById(R.id.ln_hr);
    this.tvHr1 = root.findViewById(R.id.tv_hr_1);
    this.tvHr2 = root.findViewById(R.id.tv_hr_2);
    this.tvHourTitle = root.findViewById(R.id.tv_hour_title);
    this.tvSeparatorHr = root.findViewById(R.id.tv_separator_hr);
    this.lnMin = root.findViewById(R.id.ln_min);
    this.tvMin1 = root.findViewById(R.id.tv_min_1);
    this.tvMin2 = root.findViewById(R.id.tv_min_2);
    this.tvMinTitle = root.findViewById(R.id.tv_min_title);
    this.tvSeparatorMin = root.findViewById(R.id.tv_separator_min);
    this.lnSec = root.findViewById(R.id.ln_sec);
    this.tvSec1 = root.findViewById(R.id.tv_sec_1);
    this.tvSec2 = root.findViewById(R.id.tv_sec_2);
    this.tvSecTitle = root.findViewById(R.id.tv_sec_title);
  }

  @NonNull
  public static BlTimerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bl_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BlTimerViewBinding(root);
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
