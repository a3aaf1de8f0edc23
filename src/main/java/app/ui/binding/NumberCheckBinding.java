package app.ui.binding;

import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the PIN check screen (activity_num_check): keypad, the four dots, the message line
 * (also read as message), the visitor controls and the hidden preview used for intruder photos.
 */
public final class NumberCheckBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final LinearLayout userCheckLayout;

  @NonNull public final Button userModelButton;

  @NonNull public final ImageView userCheckIcon;

  @NonNull public final AppCompatImageView point1;

  @NonNull public final AppCompatImageView point2;

  @NonNull public final AppCompatImageView point3;

  @NonNull public final AppCompatImageView point4;

  @NonNull public final SurfaceView surfaceView;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvTextMessage;

  @NonNull public final FrameLayout deleteButton;

  @NonNull public final TextView txtNumber;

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

  @NonNull public final TextView message;

  public NumberCheckBinding(
      @NonNull ConstraintLayout root,
      @NonNull LinearLayout userCheckLayout,
      @NonNull Button userModelButton,
      @NonNull ImageView userCheckIcon,
      @NonNull AppCompatImageView point1,
      @NonNull AppCompatImageView point2,
      @NonNull AppCompatImageView point3,
      @NonNull AppCompatImageView point4,
      @NonNull SurfaceView surfaceView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvTextMessage,
      @NonNull FrameLayout deleteButton,
      @NonNull TextView txtNumber,
      @NonNull TextView number0,
      @NonNull TextView number1,
      @NonNull TextView number2,
      @NonNull TextView number3,
      @NonNull TextView number4,
      @NonNull TextView number5,
      @NonNull TextView number6,
      @NonNull TextView number7,
      @NonNull TextView number8,
      @NonNull TextView number9) {
    this.root = root;
    this.userCheckLayout = userCheckLayout;
    this.userModelButton = userModelButton;
    this.userCheckIcon = userCheckIcon;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.tvTextMessage = tvTextMessage;
    this.deleteButton = deleteButton;
    this.txtNumber = txtNumber;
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
    this.message = tvTextMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
