package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the app-lock PIN setup (activity_set_password): the two step icons, the four dots,
 * the keypad with its delete frame, and the title line.
 */
public final class ActivitySetPasswordBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView imgOne;

  @NonNull public final ImageView imgTwo;

  @NonNull public final ImageView dotOne;

  @NonNull public final ImageView dotTwo;

  @NonNull public final ImageView dotThree;

  @NonNull public final ImageView dotFour;

  @NonNull public final Toolbar toolbar;

  @NonNull public final FrameLayout deleteLayout;

  @NonNull public final TextView number0;

  @NonNull public final TextView number1;

  @NonNull public final TextView number2;

  @NonNull public final TextView number3;

  @NonNull public final TextView number4;

  @NonNull public final TextView number5;

  @NonNull public final TextView number6;

  @NonNull public final TextView number7;

  @NonNull public final TextView number8;

  @NonNull public final TextView number9;

  @NonNull public final TextView title;

  public ActivitySetPasswordBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView imgOne,
      @NonNull ImageView imgTwo,
      @NonNull ImageView dotOne,
      @NonNull ImageView dotTwo,
      @NonNull ImageView dotThree,
      @NonNull ImageView dotFour,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout deleteLayout,
      @NonNull TextView number0,
      @NonNull TextView number1,
      @NonNull TextView number2,
      @NonNull TextView number3,
      @NonNull TextView number4,
      @NonNull TextView number5,
      @NonNull TextView number6,
      @NonNull TextView number7,
      @NonNull TextView number8,
      @NonNull TextView number9,
      @NonNull TextView title) {
    this.root = root;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.dotOne = dotOne;
    this.dotTwo = dotTwo;
    this.dotThree = dotThree;
    this.dotFour = dotFour;
    this.toolbar = toolbar;
    this.deleteLayout = deleteLayout;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
