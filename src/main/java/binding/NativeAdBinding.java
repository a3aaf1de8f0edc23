package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of a native ad (native_ad.xml): the ad view (root) with its headline, body,
 * call-to-action button, star rating and media.
 */
public final class NativeAdBinding {
  @NonNull public final View root;

  @NonNull public final View headline;

  @NonNull public final View body;

  @NonNull public final View callToAction;

  @NonNull public final View starRating;

  @NonNull public final View media;

  public NativeAdBinding(@NonNull View root, @NonNull View headline, @NonNull View body,
      @NonNull View callToAction, @NonNull View starRating, @NonNull View media) {
    this.root = root;
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.starRating = starRating;
    this.media = media;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.native_ad, null, false);
    return new NativeAdBinding(view, view.findViewById(R.id.ad_headline),
        view.findViewById(R.id.ad_body), view.findViewById(R.id.ad_call_to_action),
        view.findViewById(R.id.ad_stars), view.findViewById(R.id.ad_media));
  }
}
