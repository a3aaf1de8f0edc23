package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * Views of the dual weekly purchase screen (bl_activity_dual_weekly_purchase): the offer banner,
 * the feature list, the direct and trial rows, the purchase button and the policy links.
 */
public final class BlActivityDualWeeklyPurchaseBinding {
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

  @NonNull public final LinearLayout llGetPro;

  @NonNull public final TextView tvGetPremium;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvSubtitle;

  @NonNull public final RecyclerView rvAllFeatures;

  @NonNull public final ConstraintLayout rowDirect;

  @NonNull public final RadioButton rbDirect;

  @NonNull public final TextView tvDirectTitle;

  @NonNull public final TextView tvDirectSubtitle;

  @NonNull public final TextView tvDirectPrice;

  @NonNull public final TextView tvGuideDirect;

  @NonNull public final TextView tvSub2Direct;

  @NonNull public final ConstraintLayout rowTrial;

  @NonNull public final RadioButton rbTrial;

  @NonNull public final TextView tvTrialTitle;

  @NonNull public final TextView tvTrialSubtitle;

  @NonNull public final TextView tvTrialPrice;

  @NonNull public final TextView tvGuideTrial;

  @NonNull public final TextView tvSub2Trial;

  @NonNull public final TextView tvBestOffer;

  @NonNull public final SwitchCompat swEnableFreeTrial;

  @NonNull public final TextView tvMessageTrial;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvSub3;

  @NonNull public final ShimmerFrameLayout frameLayoutPurchase;

  @NonNull public final AppCompatButton btnPurchase;

  @NonNull public final TextView tvPolicy;

  @NonNull public final TextView tvPrivacy;

  @NonNull public final TextView tvTerms;

  @NonNull public final ScrollView scrollView;

  @NonNull public final View view;

  @NonNull public final Loading llLoading;

  private BlActivityDualWeeklyPurchaseBinding(@NonNull View root) {
    this.root = root;
    this.imageBackground = root.findViewById(R.id.imageBackground);
    this.btnCancel = root.findViewById(R.id.btn_cancel);
    this.clBannerPurchase = root.findViewById(R.id.cl_banner_purchase);
    this.imgGetPro = root.findViewById(R.id.img_get_pro);
    this.llGetPro = root.findViewById(R.id.ll_get_pro);
    this.tvGetPremium = root.findViewById(R.id.tv_get_premium);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
    this.rvAllFeatures = root.findViewById(R.id.rv_all_features);
    this.rowDirect = root.findViewById(R.id.row_direct);
    this.rbDirect = root.findViewById(R.id.rb_direct);
    this.tvDirectTitle = root.findViewById(R.id.tv_direct_title);
    this.tvDirectSubtitle = root.findViewById(R.id.tv_direct_subtitle);
    this.tvDirectPrice = root.findViewById(R.id.tv_direct_price);
    this.tvGuideDirect = root.findViewById(R.id.tv_guide_direct);
    this.tvSub2Direct = root.findViewById(R.id.tv_sub2_direct);
    this.rowTrial = root.findViewById(R.id.row_trial);
    this.rbTrial = root.findViewById(R.id.rb_trial);
    this.tvTrialTitle = root.findViewById(R.id.tv_trial_title);
    this.tvTrialSubtitle = root.findViewById(R.id.tv_trial_subtitle);
    this.tvTrialPrice = root.findViewById(R.id.tv_trial_price);
    this.tvGuideTrial = root.findViewById(R.id.tv_guide_trial);
    this.tvSub2Trial = root.findViewById(R.id.tv_sub2_trial);
    this.tvBestOffer = root.findViewById(R.id.tv_best_offer);
    this.swEnableFreeTrial = root.findViewById(R.id.sw_enable_free_trial);
    this.tvMessageTrial = root.findViewById(R.id.tv_message_trial);
    this.tvPrice = root.findViewById(R.id.tv_price);
    this.tvSub3 = root.findViewById(R.id.tv_sub3);
    this.frameLayoutPurchase = root.findViewById(R.id.frame_layout_purchase);
    this.btnPurchase = root.findViewById(R.id.btn_purchase);
    this.tvPolicy = root.findViewById(R.id.tv_policy);
    this.tvPrivacy = root.findViewById(R.id.tv_privacy);
    this.tvTerms = root.findViewById(R.id.tv_terms);
    this.scrollView = root.findViewById(R.id.scroll_view);
    this.view = root.findViewById(R.id.view);
    this.llLoading = new Loading(root.findViewById(R.id.ll_loading));
  }

  @NonNull
  public static BlActivityDualWeeklyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return new BlActivityDualWeeklyPurchaseBinding(inflater.inflate(R.layout.bl_activity_dual_weekly_purchase, null, false));
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
