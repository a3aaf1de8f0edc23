package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the welcome screen (activity_welcome): the banner, the scrolling notice, the privacy
 * line and the agree (primary) and disagree (secondary) buttons.
 */
public final class WelcomeBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatButton primaryButton;

  @NonNull public final AppCompatTextView secondaryButton;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView privacyText;

  public WelcomeBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatTextView secondaryButton,
      @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView privacyText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.privacyText = privacyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
