package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.calculator.lock.R;

/**
 * Views of the vault home (activity_main): the background picture, the app icon, the upgrade
 * button and the slot of the large native ad.
 */
public final class ActivityMainBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatImageView imgBackground;

  @NonNull public final View mainIconView;

  @NonNull public final View upgradeView;

  @NonNull public final View nativeAdView;

  public ActivityMainBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imgBackground,
      @NonNull View mainIconView,
      @NonNull View upgradeView,
      @NonNull View nativeAdView) {
    this.root = root;
    this.imgBackground = imgBackground;
    this.mainIconView = mainIconView;
    this.upgradeView = upgradeView;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    int id = R.id.img_main_background;
    AppCompatImageView imgBackground = view.findViewById(id);
    if (imgBackground != null) {
      id = R.id.main_icon_view;
      View mainIconView = view.findViewById(id);
      if (mainIconView != null) {
        id = R.id.upgrade_view;
        View upgradeView = view.findViewById(id);
        if (upgradeView != null) {
          id = R.id.native_ad_view;
          View nativeAdView = view.findViewById(id);
          if (nativeAdView != null) {
            return new ActivityMainBinding((ConstraintLayout) view, imgBackground, mainIconView, upgradeView, nativeAdView);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
