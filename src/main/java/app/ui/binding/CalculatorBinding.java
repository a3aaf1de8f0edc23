package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the calculator (activity_calculator): the keypad, the expression and result fields, and
 * the passcode rows shown while the passcode is created. inputField, resultView and equalButton
 * are the expression field, the result field and the "=" key under the names the animation
 * listener uses.
 */
public final class CalculatorBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView btnHelp;

  @NonNull public final AppCompatImageView btnReset;

  @NonNull public final EditText edtConfirmPass1;

  @NonNull public final EditText edtConfirmPass2;

  @NonNull public final EditText edtConfirmPass3;

  @NonNull public final EditText edtConfirmPass4;

  @NonNull public final EditText edtInput;

  @NonNull public final EditText edtNumberPass1;

  @NonNull public final EditText edtNumberPass2;

  @NonNull public final EditText edtNumberPass3;

  @NonNull public final EditText edtNumberPass4;

  @NonNull public final ImageView imgIconApp;

  @NonNull public final LinearLayout layoutConfirmPass;

  @NonNull public final LinearLayout layoutPass;

  @NonNull public final RelativeLayout rltCalculator;

  @NonNull public final RelativeLayout rltPass;

  @NonNull public final TextView tvGuideEnterPassword;

  @NonNull public final AppCompatTextView tvPasswordNotMatch;

  @NonNull public final TextView txtDel;

  @NonNull public final TextView txtDiv;

  @NonNull public final TextView txtDot;

  @NonNull public final TextView txtEqual;

  @NonNull public final TextView txtMul;

  @NonNull public final TextView txtNumber0;

  @NonNull public final TextView txtNumber1;

  @NonNull public final TextView txtNumber2;

  @NonNull public final TextView txtNumber3;

  @NonNull public final TextView txtNumber4;

  @NonNull public final TextView txtNumber5;

  @NonNull public final TextView txtNumber6;

  @NonNull public final TextView txtNumber7;

  @NonNull public final TextView txtNumber8;

  @NonNull public final TextView txtNumber9;

  @NonNull public final TextView txtPlus;

  @NonNull public final EditText txtResult;

  @NonNull public final TextView txtSub;

  @NonNull public final EditText inputField;

  @NonNull public final EditText resultView;

  @NonNull public final TextView equalButton;

  public CalculatorBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView btnHelp,
      @NonNull AppCompatImageView btnReset,
      @NonNull EditText edtConfirmPass1,
      @NonNull EditText edtConfirmPass2,
      @NonNull EditText edtConfirmPass3,
      @NonNull EditText edtConfirmPass4,
      @NonNull EditText edtInput,
      @NonNull EditText edtNumberPass1,
      @NonNull EditText edtNumberPass2,
      @NonNull EditText edtNumberPass3,
      @NonNull EditText edtNumberPass4,
      @NonNull ImageView imgIconApp,
      @NonNull LinearLayout layoutConfirmPass,
      @NonNull LinearLayout layoutPass,
      @NonNull RelativeLayout rltCalculator,
      @NonNull RelativeLayout rltPass,
      @NonNull TextView tvGuideEnterPassword,
      @NonNull AppCompatTextView tvPasswordNotMatch,
      @NonNull TextView txtDel,
      @NonNull TextView txtDiv,
      @NonNull TextView txtDot,
      @NonNull TextView txtEqual,
      @NonNull TextView txtMul,
      @NonNull TextView txtNumber0,
      @NonNull TextView txtNumber1,
      @NonNull TextView txtNumber2,
      @NonNull TextView txtNumber3,
      @NonNull TextView txtNumber4,
      @NonNull TextView txtNumber5,
      @NonNull TextView txtNumber6,
      @NonNull TextView txtNumber7,
      @NonNull TextView txtNumber8,
      @NonNull TextView txtNumber9,
      @NonNull TextView txtPlus,
      @NonNull EditText txtResult,
      @NonNull TextView txtSub) {
    this.root = root;
    this.btnHelp = btnHelp;
    this.btnReset = btnReset;
    this.edtConfirmPass1 = edtConfirmPass1;
    this.edtConfirmPass2 = edtConfirmPass2;
    this.edtConfirmPass3 = edtConfirmPass3;
    this.edtConfirmPass4 = edtConfirmPass4;
    this.edtInput = edtInput;
    this.edtNumberPass1 = edtNumberPass1;
    this.edtNumberPass2 = edtNumberPass2;
    this.edtNumberPass3 = edtNumberPass3;
    this.edtNumberPass4 = edtNumberPass4;
    this.imgIconApp = imgIconApp;
    this.layoutConfirmPass = layoutConfirmPass;
    this.layoutPass = layoutPass;
    this.rltCalculator = rltCalculator;
    this.rltPass = rltPass;
    this.tvGuideEnterPassword = tvGuideEnterPassword;
    this.tvPasswordNotMatch = tvPasswordNotMatch;
    this.txtDel = txtDel;
    this.txtDiv = txtDiv;
    this.txtDot = txtDot;
    this.txtEqual = txtEqual;
    this.txtMul = txtMul;
    this.txtNumber0 = txtNumber0;
    this.txtNumber1 = txtNumber1;
    this.txtNumber2 = txtNumber2;
    this.txtNumber3 = txtNumber3;
    this.txtNumber4 = txtNumber4;
    this.txtNumber5 = txtNumber5;
    this.txtNumber6 = txtNumber6;
    this.txtNumber7 = txtNumber7;
    this.txtNumber8 = txtNumber8;
    this.txtNumber9 = txtNumber9;
    this.txtPlus = txtPlus;
    this.txtResult = txtResult;
    this.txtSub = txtSub;
    this.inputField = edtInput;
    this.resultView = txtResult;
    this.equalButton = txtEqual;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
