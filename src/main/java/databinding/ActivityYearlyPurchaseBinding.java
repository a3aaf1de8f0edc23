package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.elrelin.calculator.lock.R;

/**
 * Views of the yearly purchase screen (activity_yearly_purchase): the offer banner, the feature
 * list, the weekly/yearly choice with its trial switch, the purchase button and the policy text.
 */
public final class ActivityYearlyPurchaseBinding {
  /** The loading overlay (an included layout). */
  public static final class Loading {
    @NonNull public final View root;

    public Loading(@NonNull View root) {
      this.root = root;
    }
  }

  @NonNull public final View root;

  @NonNull public final ImageView imageBackground;

  @NonNull public final ImageView btnCancel;

  @NonNull public final ConstraintLayout clBannerPurchase;

  @NonNull public final ImageView imgGetPro;

  @NonNull public final ImageView ivProCrown;

  @NonNull public final LinearLayout llGetPro;

  @NonNull public final TextView tvGetPremium;

  @NonNull public final RecyclerView rvAllFeatures;

  @NonNull public final RadioGroup radioGroup;

  @NonNull public final RadioButton rbWeekly;

  @NonNull public final RadioButton rbYearly;

  @NonNull public final TextView tvGuideWeekly;

  @NonNull public final TextView tvGuideYearly;

  @NonNull public final TextView tvSub2Weekly;

  @NonNull public final TextView tvSub2Yearly;

  @NonNull public final SwitchCompat swEnableFreeTrial;

  @NonNull public final TextView tvMessageTrial;

  @NonNull public final ShimmerFrameLayout frameLayoutPurchase;

  @NonNull public final AppCompatButton btnPurchase;

  @NonNull public final TextView tvPolicy;

  @NonNull public final ScrollView scrollView;

  @NonNull public final View view;

  @NonNull public final Loading llLoading;

  private ActivityYearlyPurchaseBinding(@NonNull View root) {
    this.root = root;
    this.imageBackground = root.findViewById(R.id.imageBackground);
    this.btnCancel = root.findViewById(R.id.btn_cancel);
    this.clBannerPurchase = root.findViewById(R.id.cl_banner_purchase);
    this.imgGetPro = root.findViewById(R.id.img_get_pro);
    this.ivProCrown = root.findViewById(R.id.iv_pro_crown);
    this.llGetPro = root.findViewById(R.id.ll_get_pro);
    this.tvGetPremium = root.findViewById(R.id.tv_get_premium);
    this.rvAllFeatures = root.findViewById(R.id.rv_all_features);
    this.radioGroup = root.findViewById(R.id.radio_group);
    this.rbWeekly = root.findViewById(R.id.rb_weekly);
    this.rbYearly = root.findViewById(R.id.rb_yearly);
    this.tvGuideWeekly = root.findViewById(R.id.tv_guide_weekly);
    this.tvGuideYearly = root.findViewById(R.id.tv_guide_yearly);
    this.tvSub2Weekly = root.findViewById(R.id.tv_sub2_weekly);
    this.tvSub2Yearly = root.findViewById(R.id.tv_sub2_yearly);
    this.swEnableFreeTrial = root.findViewById(R.id.sw_enable_free_trial);
    this.tvMessageTrial = root.findViewById(R.id.tv_message_trial);
    this.frameLayoutPurchase = root.findViewById(R.id.frame_layout_purchase);
    this.btnPurchase = root.findViewById(R.id.btn_purchase);
    this.tvPolicy = root.findViewById(R.id.tv_policy);
    this.scrollView = root.findViewById(R.id.scroll_view);
    this.view = root.findViewById(R.id.view);
    this.llLoading = new Loading(root.findViewById(R.id.ll_loading));
  }

  @NonNull
  public static ActivityYearlyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityYearlyPurchaseBinding(inflater.inflate(R.layout.activity_yearly_purchase, null, false));
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
