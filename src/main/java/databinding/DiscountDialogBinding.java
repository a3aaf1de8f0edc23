package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.calculator.lock.R;
import com.lanbenix.billing.view.TimerView;

/**
 * Views of the discount dialog (discount_dialog): the sale's background and header, the close
 * button, the offer texts and price, the countdown and the get-offer button.
 */
public final class DiscountDialogBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView imgBackground;
  @NonNull public final View viewHeader;
  @NonNull public final ImageView imgHeader;
  @NonNull public final ImageView imgClose;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSubtitle;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvCaption;
  @NonNull public final TimerView timerView;
  @NonNull public final Button btnGetOffer;
  @NonNull public final TextView tvBenefit;
  @NonNull public final TextView tvTermsPolicy;
  @NonNull public final TextView tvFooter;

  private DiscountDialogBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.imgBackground = root.findViewById(R.id.img_background);
    this.viewHeader = root.findViewById(R.id.view_header);
    this.imgHeader = root.findViewById(R.id.img_header);
    this.imgClose = root.findViewById(R.id.img_close);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
    this.tvPrice = root.findViewById(R.id.tv_price);
    this.tvCaption = root.findViewById(R.id.tv_caption);
    this.timerView = root.findViewById(R.id.timer_view);
    this.btnGetOffer = root.findViewById(R.id.btn_get_offer);
    this.tvBenefit = root.findViewById(R.id.tv_benefit);
    this.tvTermsPolicy = root.findViewById(R.id.tv_terms_policy);
    this.tvFooter = root.findViewById(R.id.tv_footer);
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return new DiscountDialogBinding((ConstraintLayout) inflater.inflate(R.layout.discount_dialog, null, false));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
