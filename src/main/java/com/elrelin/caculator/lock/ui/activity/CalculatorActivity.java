/*
 * Runs a working calculator that doubles as the passcode screen: typed expressions are evaluated
 * live with exp4j, and pressing equals with text that matches the stored code opens the app
 * instead of computing. When no passcode exists yet, the same keypad fills four password fields,
 * then, after equals, four confirmation fields, and a matching pair is saved before the main
 * screen opens. Every key reports to onClick, which routes arithmetic through appendToExpression,
 * appendOperator and calculateResult, and passcode entry through appendPasswordDigit,
 * setPasswordDigit, setConfirmDigit and deleteLastDigit. Passcode entry shares passwordBuilder,
 * confirmBuilder, inputStep and isConfirming, which must stay in step with the filled fields.
 * onCreate must run setupContentView before any binding field is touched.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.p_2;

import ads.preload.AdUnitIds;

import animator.TextSizeAnimatorListener;

import app.ui.binding.CalculatorBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.lock.callback.CacheMapObserver;
import app.lock.callback.CalculatorAnimationListener;
import app.lock.callback.PasswordMasker;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.PurchaseProActivity;
import com.elrelin.caculator.lock.utils.DigitLocalizer;
import com.elrelin.caculator.lock.utils.ThemeManager;

import compat.ApiLevelUtils;

import androidx.core.app.TaskStackBuilder;

import dialog.ListDialog;

import keyboard.KeyboardUtils;

import ads.util.ClickListener;

import net.objecthunter.exp4j.ExpressionBuilder;

import state.AppStateHelper;

import app.task.Task;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import finder.ViewFinder;

/**
 * All keypad keys and the reset button use this one OnClickListener. The billing base class drives
 * onBillingReady and supplies billingManager.
 */
public class CalculatorActivity extends BaseBillingActivity implements View.OnClickListener {
    /**
     * Holds the three DecimalFormats built in the constructor. calculateResult calls its format
     * for whole results that cannot be shortened to under ten characters, and for fractional
     * results whose plain text is ten or more characters long.
     */
    public final Task numberFormats;
    /**
     * Null until createContentView fills it. Every method that touches a view assumes it is
     * already set.
     */
    public CalculatorBinding binding;
    /**
     * Set in onCreate when no password has been created yet. While it is true, appendToExpression
     * ignores keys and digits go into the password fields instead.
     */
    public boolean isCreatingPassword;
    /**
     * Holds the password digits as the key labels show them, which may be localized. They are
     * converted to ASCII only when saved, and compared with confirmBuilder at step 9.
     */
    public final StringBuilder passwordBuilder = new StringBuilder();
    /**
     * Confirmation digits, filled from inputStep 5 to 8 and emptied again by deleteLastDigit when
     * the two entries differ.
     */
    public final StringBuilder confirmBuilder = new StringBuilder();
    // Position of the next password digit: 1-4 for the password, 5-8 for the confirmation.
    public int inputStep = 1;
    /**
     * Becomes true when equals is pressed at inputStep 5, which opens the confirmation row. The
     * reset button clears it again through deleteLastDigit(true) at step 5.
     */
    public boolean isConfirming = false;
    /**
     * While true, digit, dot and delete keys change nothing, and equals does no arithmetic, though
     * the passcode check on equals still runs.
     */
    public boolean isInputBlocked = false;
    /**
     * True after equals has moved the result into the input. The next digit then replaces the
     * input rather than extending it, while an operator extends the result, so "=12" followed by
     * "+" gives "12+".
     */
    public boolean isResultShown = false;
    /**
     * Read from intent extras in onCreate. fromAppLock and fromDownload each send a local
     * broadcast, and fromManageSpace makes a correct code return RESULT_OK and finish.
     */
    public boolean fromAppLock = false;
    public boolean fromDownload = false;
    public boolean fromManageSpace = false;
    public static final int NO_FLAG = 0;
    /** Pref key: when the upgrade screen was last pushed after an unlock. */
    public static final String KEY_PURCHASE_SHOWN_AT = "key_purchase_shown_at";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, compared against the gap since
     * KEY_PURCHASE_SHOWN_AT.
     */
    public static final long PURCHASE_INTERVAL_MS = 24L * 60 * 60 * 1000;
    /** True while the result slides into the input field. */
    public boolean isAnimating = false;

    /** Sets the calculator layout, unless BaseBillingActivity.onCreate has already set it. */
    public final void setupContentView() {
        // The base class may already have inflated the layout and set binding during
        // super.onCreate. Inflating again would replace the views that the existing binding points
        // to.
        if (this.binding == null) {
            setContentView(createContentView());
        }
    }

    /**
     * The upgrade screen follows an unlock at most once a day; the time is stored when it is
     * allowed.
     */
    public final boolean canShowPurchase() {
        // With no preferences the answer is false and no timestamp is written.
        SharedPreferences prefs = (SharedPreferences) ThemeManager.getPrefs().value;
        if (prefs == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_PURCHASE_SHOWN_AT, 0L);
        // A stored time of 0 means the screen was never shown, so it is allowed. For example, if
        // it was last shown 10 hours ago, 36,000,000 < 86,400,000, so the result is false.
        if (last != 0L && now - last < PURCHASE_INTERVAL_MS) {
            return false;
        }
        // The time is written as soon as the answer is true, so calling this method counts as
        // showing the screen. apply writes in the background.
        prefs.edit().putLong(KEY_PURCHASE_SHOWN_AT, now).apply();
        return true;
    }

    /**
     * Builds the result formats once per instance, before onCreate runs.
     */
    public CalculatorActivity() {
        Task task = new Task(23);

        // Separators follow the default locale, but the minus sign and zero digit are forced to
        // '-' and '0'. This keeps formatted digits ASCII until calculateResult localizes them.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setMinusSign('-');
        symbols.setZeroDigit('0');
        symbols.getGroupingSeparator();

        // The loop writes "###," nine times and then "###.", so the integer part groups digits by
        // three.
        StringBuilder integerPattern = new StringBuilder();
        StringBuilder fractionPattern = new StringBuilder("0.");

        // Only the last pass ends with a decimal point instead of a comma.
        for (int i = 0; i < 10; i++) {
            integerPattern.append("###");
            if (i == 9) {
                integerPattern.append(".");
            } else {
                integerPattern.append(",");
            }
        }

        // Adds six optional fraction digits to the grouped pattern and six fixed ones to the
        // scientific pattern, giving "###,…,###.######" and "0.000000E0".
        for (int i = 0; i < 6; i++) {
            integerPattern.append("#");
            fractionPattern.append("0");
        }

        fractionPattern.append("E0");

        // first shows up to six fraction digits, second up to ten, and third uses scientific
        // notation with six fraction digits.
        task.first = new DecimalFormat(integerPattern.toString(), symbols);
        // append changes integerPattern itself, so second is the grouped pattern with "####" more,
        // giving ten optional fraction digits.
        task.second = new DecimalFormat(integerPattern.append("####").toString(), symbols);
        task.third = new DecimalFormat(fractionPattern.toString(), symbols);

        ((DecimalFormat) task.first).setRoundingMode(RoundingMode.HALF_UP);
        ((DecimalFormat) task.second).setRoundingMode(RoundingMode.HALF_UP);
        ((DecimalFormat) task.third).setRoundingMode(RoundingMode.HALF_UP);
        // HALF_UP, set on each format above, rounds ties away from zero instead of DecimalFormat's
        // default rounding to even.
        numberFormats = task;
    }

    /**
     * Recognises both the ASCII operators found in the string sent to exp4j and the display
     * symbols ×, ÷ and the en dash U+2013. For example, "12+" and "12×" give true, while "12" and
     * the empty string give false.
     */
    public static boolean endsWithOperator(String str) {
        return str.endsWith("+") || str.endsWith("-") || str.endsWith("/") || str.endsWith("*") || str.endsWith("\u2013") || str.endsWith("\u00f7") || str.endsWith("\u00d7");
    }

    @Override
    public final void onForegroundClassChanged(String activityName) {
        if (CalculatorActivity.this.getClass().getName().equals(activityName)) {
            KeyboardUtils.isCalculatorVisible = true;
        }
    }

    @Override
    public final View createContentView() {
        // Inflates without a parent, then looks up each view in turn. id always holds the view
        // being looked up, so a failure can name it.
        View view = getLayoutInflater().inflate(R.layout.activity_calculator, null, false);
        int id = R.id.btn_help;
        ImageView btn_help = (ImageView) ViewFinder.findView(R.id.btn_help, view);
        if (btn_help != null) {
            id = R.id.btnReset;
            AppCompatImageView btnReset = (AppCompatImageView) ViewFinder.findView(R.id.btnReset, view);
            if (btnReset != null) {
                id = R.id.edt_confirmPass1;
                EditText edtConfirmPass1 = (EditText) ViewFinder.findView(R.id.edt_confirmPass1, view);
                if (edtConfirmPass1 != null) {
                    id = R.id.edt_confirmPass2;
                    EditText edtConfirmPass2 = (EditText) ViewFinder.findView(R.id.edt_confirmPass2, view);
                    if (edtConfirmPass2 != null) {
                        id = R.id.edt_confirmPass3;
                        EditText edtConfirmPass3 = (EditText) ViewFinder.findView(R.id.edt_confirmPass3, view);
                        if (edtConfirmPass3 != null) {
                            id = R.id.edt_confirmPass4;
                            EditText edtConfirmPass4 = (EditText) ViewFinder.findView(R.id.edt_confirmPass4, view);
                            if (edtConfirmPass4 != null) {
                                id = R.id.edt_input;
                                EditText edtInput = (EditText) ViewFinder.findView(R.id.edt_input, view);
                                if (edtInput != null) {
                                    id = R.id.edt_numberPass1;
                                    EditText edtNumberPass1 = (EditText) ViewFinder.findView(R.id.edt_numberPass1, view);
                                    if (edtNumberPass1 != null) {
                                        id = R.id.edt_numberPass2;
                                        EditText edtNumberPass2 = (EditText) ViewFinder.findView(R.id.edt_numberPass2, view);
                                        if (edtNumberPass2 != null) {
                                            id = R.id.edt_numberPass3;
                                            EditText edtNumberPass3 = (EditText) ViewFinder.findView(R.id.edt_numberPass3, view);
                                            if (edtNumberPass3 != null) {
                                                id = R.id.edt_numberPass4;
                                                EditText edtNumberPass4 = (EditText) ViewFinder.findView(R.id.edt_numberPass4, view);
                                                if (edtNumberPass4 != null) {
                                                    id = R.id.img_icon_app;
                                                    ImageView imgIconApp = (ImageView) ViewFinder.findView(R.id.img_icon_app, view);
                                                    if (imgIconApp != null) {
                                                        id = R.id.layout_confirmPass;
                                                        LinearLayout layoutConfirmPass = (LinearLayout) ViewFinder.findView(R.id.layout_confirmPass, view);
                                                        if (layoutConfirmPass != null) {
                                                            id = R.id.layout_pass;
                                                            LinearLayout layoutPass = (LinearLayout) ViewFinder.findView(R.id.layout_pass, view);
                                                            if (layoutPass != null) {
                                                                id = R.id.rlt_calculator;
                                                                RelativeLayout rltCalculator = (RelativeLayout) ViewFinder.findView(R.id.rlt_calculator, view);
                                                                if (rltCalculator != null) {
                                                                    id = R.id.rlt_layout;
                                                                    // rlt_layout must be present, but it is only checked
                                                                    // and is not passed into the binding.
                                                                    if ((RelativeLayout) ViewFinder.findView(R.id.rlt_layout, view) != null) {
                                                                        id = R.id.rlt_pass;
                                                                        RelativeLayout rltPass = (RelativeLayout) ViewFinder.findView(R.id.rlt_pass, view);
                                                                        if (rltPass != null) {
                                                                            id = R.id.tv_guide_enter_password;
                                                                            TextView tvGuideEnterPassword = (TextView) ViewFinder.findView(R.id.tv_guide_enter_password, view);
                                                                            if (tvGuideEnterPassword != null) {
                                                                                id = R.id.tv_password_not_match;
                                                                                AppCompatTextView tvPasswordNotMatch = (AppCompatTextView) ViewFinder.findView(R.id.tv_password_not_match, view);
                                                                                if (tvPasswordNotMatch != null) {
                                                                                    id = R.id.txt_del;
                                                                                    TextView txtDel = (TextView) ViewFinder.findView(R.id.txt_del, view);
                                                                                    if (txtDel != null) {
                                                                                        id = R.id.txt_div;
                                                                                        TextView txtDiv = (TextView) ViewFinder.findView(R.id.txt_div, view);
                                                                                        if (txtDiv != null) {
                                                                                            id = R.id.txt_dot;
                                                                                            TextView txtDot = (TextView) ViewFinder.findView(R.id.txt_dot, view);
                                                                                            if (txtDot != null) {
                                                                                                id = R.id.txt_equal;
                                                                                                TextView txtEqual = (TextView) ViewFinder.findView(R.id.txt_equal, view);
                                                                                                if (txtEqual != null) {
                                                                                                id = R.id.txt_mul;
                                                                                                TextView txtMul = (TextView) ViewFinder.findView(R.id.txt_mul, view);
                                                                                                if (txtMul != null) {
                                                                                                id = R.id.txt_number0;
                                                                                                TextView txtNumber0 = (TextView) ViewFinder.findView(R.id.txt_number0, view);
                                                                                                if (txtNumber0 != null) {
                                                                                                id = R.id.txt_number1;
                                                                                                TextView txtNumber1 = (TextView) ViewFinder.findView(R.id.txt_number1, view);
                                                                                                if (txtNumber1 != null) {
                                                                                                id = R.id.txt_number2;
                                                                                                TextView txtNumber2 = (TextView) ViewFinder.findView(R.id.txt_number2, view);
                                                                                                if (txtNumber2 != null) {
                                                                                                id = R.id.txt_number3;
                                                                                                TextView txtNumber3 = (TextView) ViewFinder.findView(R.id.txt_number3, view);
                                                                                                if (txtNumber3 != null) {
                                                                                                id = R.id.txt_number4;
                                                                                                TextView txtNumber4 = (TextView) ViewFinder.findView(R.id.txt_number4, view);
                                                                                                if (txtNumber4 != null) {
                                                                                                id = R.id.txt_number5;
                                                                                                TextView txtNumber5 = (TextView) ViewFinder.findView(R.id.txt_number5, view);
                                                                                                if (txtNumber5 != null) {
                                                                                                id = R.id.txt_number6;
                                                                                                TextView txtNumber6 = (TextView) ViewFinder.findView(R.id.txt_number6, view);
                                                                                                if (txtNumber6 != null) {
                                                                                                id = R.id.txt_number7;
                                                                                                TextView txtNumber7 = (TextView) ViewFinder.findView(R.id.txt_number7, view);
                                                                                                if (txtNumber7 != null) {
                                                                                                id = R.id.txt_number8;
                                                                                                TextView txtNumber8 = (TextView) ViewFinder.findView(R.id.txt_number8, view);
                                                                                                if (txtNumber8 != null) {
                                                                                                id = R.id.txt_number9;
                                                                                                TextView txtNumber9 = (TextView) ViewFinder.findView(R.id.txt_number9, view);
                                                                                                if (txtNumber9 != null) {
                                                                                                id = R.id.txt_plus;
                                                                                                TextView txtPlus = (TextView) ViewFinder.findView(R.id.txt_plus, view);
                                                                                                if (txtPlus != null) {
                                                                                                id = R.id.txt_result;
                                                                                                EditText txtResult = (EditText) ViewFinder.findView(R.id.txt_result, view);
                                                                                                if (txtResult != null) {
                                                                                                id = R.id.txt_sub;
                                                                                                TextView txtSub = (TextView) ViewFinder.findView(R.id.txt_sub, view);
                                                                                                if (txtSub != null) {
                                                                                                    // The binding is built only after every lookup
                                                                                                    // succeeds, so binding is never left half filled.
                                                                                                    binding = new CalculatorBinding((ConstraintLayout) view, btn_help, btnReset, edtConfirmPass1, edtConfirmPass2, edtConfirmPass3, edtConfirmPass4, edtInput, edtNumberPass1, edtNumberPass2, edtNumberPass3, edtNumberPass4, imgIconApp, layoutConfirmPass, layoutPass, rltCalculator, rltPass, tvGuideEnterPassword, tvPasswordNotMatch, txtDel, txtDiv, txtDot, txtEqual, txtMul, txtNumber0, txtNumber1, txtNumber2, txtNumber3, txtNumber4, txtNumber5, txtNumber6, txtNumber7, txtNumber8, txtNumber9, txtPlus, txtResult, txtSub);
                                                                                                    return view;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource id of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Looks for the literal "+" and for the current text of the sub, div and mul string resources.
     * A match anywhere counts, including at the start, and it decides whether a live result is
     * computed.
     */
    public final boolean containsOperator(String str) {
        return str.contains("+") || str.contains(getString(R.string.sub)) || str.contains(getString(R.string.div)) || str.contains(getString(R.string.mul));
    }

    /**
     * Empties one field, gives it a white tint, removes the digit at index from the chosen builder
     * and steps inputStep back by one. Callers must pass the index of the last digit in that
     * builder so that field and builder stay aligned.
     */
    public final void clearDigit(EditText editText, int index, boolean isPassword) {
        editText.getText().clear();
        editText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        if (isPassword) {
            this.passwordBuilder.deleteCharAt(index);
        } else {
            this.confirmBuilder.deleteCharAt(index);
        }
        this.inputStep--;
    }

    /**
     * At inputStep n, n − 1 digits have been entered. Password steps 2 to 5 clear password field n
     * − 1 at index n − 2, and confirmation steps 6 to 9 clear confirmation field n − 5 at index n
     * − 6. For example, at step 7 the second confirmation digit, index 1, is removed.
     */
    public final void deleteLastDigit(boolean leaveConfirm) {
        boolean confirming = this.isConfirming;
        if (confirming) {
            switch (this.inputStep) {
                case 6:
                    clearDigit(this.binding.edtConfirmPass1, 0, false);
                    break;
                case 7:
                    clearDigit(this.binding.edtConfirmPass2, 1, false);
                    break;
                case 8:
                    clearDigit(this.binding.edtConfirmPass3, 2, false);
                    break;
                case 9:
                    clearDigit(this.binding.edtConfirmPass4, 3, false);
                    break;
                // Reached at step 5 while confirming, when no confirmation digit is left. Only the
                // reset path passes true and leaves confirmation mode. The mismatch rewind passes
                // false, so confirmation mode stays on.
                default:
                    if (leaveConfirm) {
                        this.isConfirming = false;
                        break;
                    }
                    break;
            }
        } else {
            // Step 1 means nothing has been entered, so nothing is deleted.
            int step = this.inputStep;
            if (step == 2) {
                clearDigit(this.binding.edtNumberPass1, 0, true);
            } else if (step == 3) {
                clearDigit(this.binding.edtNumberPass2, 1, true);
            } else if (step == 4) {
                clearDigit(this.binding.edtNumberPass3, 2, true);
            } else if (step == 5) {
                clearDigit(this.binding.edtNumberPass4, 3, true);
            }
        }
    }

    /**
     * Adds one key's text to the expression. While a password is being created or input is
     * blocked, it does nothing.
     */
    public final void appendToExpression(String str) {
        if (this.isCreatingPassword || this.isInputBlocked) {
            return;
        }
        // Stops any running result animation, wipes the preview and greys it out before every new
        // character.
        this.binding.edtInput.clearAnimation();
        this.binding.txtResult.clearAnimation();
        this.binding.txtResult.getText().clear();
        this.binding.txtResult.setTextColor(getResources().getColor(R.color.color_gray));
        // Starts a fresh expression when the input shows the infinity text or a finished result.
        // For example, after equals has left "8", pressing 3 gives "3" rather than "83".
        if (this.binding.edtInput.getText().toString().equals(getString(R.string.infini)) || this.isResultShown) {
            this.binding.edtInput.getText().clear();
        }
        this.isResultShown = false;
        this.binding.edtInput.getText().append(str);
        int length = this.binding.edtInput.getText().toString().length();

        // Checks exact lengths, so each step fires once as the text grows one character at a time:
        // 72→54 at 9 characters, 54→45 at 12 and 45→36 at 14. The delete key reverses the same
        // steps at the same lengths.
        if (length == 9) {

            animateTextSize(72, 54);
        } else if (length == 12) {

            animateTextSize(54, 45);
        } else if (length == 14) {

            animateTextSize(45, 36);
        }
        // Updates the live preview only once the expression holds an operator, so a bare number
        // shows no result.
        if (containsOperator(this.binding.edtInput.getText().toString())) {
            calculateResult();
        }
    }

    /**
     * Appends an operator or merges it with the one already at the end. Either way, isResultShown
     * is cleared at the end.
     */
    public final void appendOperator(String str, String operator) {
        String msg = str + operator;
        // The input already ends with an operator, so the new one is merged rather than added.
        if (endsWithOperator(str)) {
            if (str.endsWith("+") || str.endsWith(this.binding.txtSub.getText().toString())) {
                // The input ends with + or the subtraction text. The joined string is collapsed
                // through this chain, mostly keeping the newer operator. Two traces: "5–" with "+"
                // gives "5–+", which becomes "5+", and "5×–" with "+" gives "5×–+", which becomes
                // "5+".
                String replaced = msg.replaceAll("\\\u00d7\u2013\\+", "+").replaceAll("\\\u00f7\u2013\\+", "+").replaceAll("\u2013\u2013", "\u2013").replaceAll("\u2013\\+", "+").replaceAll("\\+\u2013", "\u2013").replaceAll("\\+\\+", "+").replaceAll("\\\u2013\\\u00d7", "\\\u00d7").replaceAll("\\\u2013\\\u00f7", "\\\u00f7").replaceAll("\\+\\\u00d7", "\\\u00d7").replaceAll("\\+\\\u00f7", "\\\u00f7").replaceAll("\\\u00d7\\\u00d7", "\\\u00d7").replaceAll("\\\u00d7\\\u00f7", "\\\u00f7").replaceAll("\\\u00f7\\\u00f7", "\\\u00f7").replaceAll("\\\u00f7\\\u00d7", "\\\u00d7").replaceAll("\\\u00f7\\+", "\\+");
                this.binding.edtInput.getText().clear();
                this.binding.edtInput.getText().append(replaced);
                this.isResultShown = false;
            } else if (str.endsWith("\u00f7") || str.endsWith("\u00d7")) {
                String replacedProduct = msg.replaceAll("\\\u00d7\\+", "\\+").replaceAll("\\\u00f7\\+", "\\+").replaceAll("\\\u00d7\\\u00d7", "\\\u00d7").replaceAll("\\\u00d7\\\u00f7", "\\\u00f7").replaceAll("\\\u00f7\\\u00f7", "\\\u00f7").replaceAll("\\\u00f7\\\u00d7", "\\\u00d7");
                this.binding.edtInput.getText().clear();
                this.binding.edtInput.getText().append(replacedProduct);
            }
        } else {
            // The input does not end with an operator, so the operator is simply appended. A shown
            // result stays as the first operand, and only the preview is wiped.
            this.binding.txtResult.clearAnimation();
            this.binding.edtInput.clearAnimation();
            this.binding.txtResult.setTextColor(getResources().getColor(R.color.color_gray));
            if (this.isResultShown) {
                this.binding.txtResult.getText().clear();
            }
            this.binding.edtInput.getText().append(operator);
        }
        this.isResultShown = false;
    }

    /**
     * Only acts while a password is being created. inputStep picks the field, and setPasswordDigit
     * or setConfirmDigit then moves inputStep forward.
     */
    public final void appendPasswordDigit(String str) {
        if (this.isCreatingPassword) {
            switch (this.inputStep) {
                case 1:
                    this.passwordBuilder.append(str);
                    setPasswordDigit(this.binding.edtNumberPass1, str);
                    return;
                case 2:
                    this.passwordBuilder.append(str);
                    setPasswordDigit(this.binding.edtNumberPass2, str);
                    return;
                case 3:
                    this.passwordBuilder.append(str);
                    setPasswordDigit(this.binding.edtNumberPass3, str);
                    return;
                case 4:
                    this.passwordBuilder.append(str);
                    setPasswordDigit(this.binding.edtNumberPass4, str);
                    return;
                // After four password digits, more digits are ignored until equals has switched on
                // confirmation mode.
                case 5:
                    if (this.isConfirming) {
                        this.confirmBuilder.append(str);
                        setConfirmDigit(this.binding.edtConfirmPass1, str);
                        return;
                    }
                    return;
                case 6:
                    this.confirmBuilder.append(str);
                    setConfirmDigit(this.binding.edtConfirmPass2, str);
                    return;
                case 7:
                    this.confirmBuilder.append(str);
                    setConfirmDigit(this.binding.edtConfirmPass3, str);
                    return;
                case 8:
                    this.confirmBuilder.append(str);
                    setConfirmDigit(this.binding.edtConfirmPass4, str);
                    return;
                // Step 9 and beyond mean both rows are full, so extra digits are dropped.
                default:
                    return;
            }
        }
    }

    /**
     * Turns the display expression into an exp4j string, evaluates it and writes "=" plus the
     * result into txtResult, or the infinity text on any failure.
     */
    public final void calculateResult() {
        String expression = this.binding.edtInput.getText().toString();
        // The resource text is used as a regular expression in replaceAll, turning display symbols
        // into *, / and -.
        if (expression.contains(getString(R.string.mul))) {
            expression = expression.replaceAll(getString(R.string.mul), "*");
        }
        if (expression.contains(getString(R.string.div))) {
            expression = expression.replaceAll(getString(R.string.div), "/");
        }
        if (expression.contains(getString(R.string.sub))) {
            expression = expression.replaceAll(getString(R.string.sub), "-");
        }
        if (expression.isEmpty()) {
            return;
        }
        // Display digits may be localized, so they are converted to ASCII before parsing.
        String asciiExpression = DigitLocalizer.toAsciiDigits(expression);
        // Drops a trailing operator so a half-typed expression still gives a preview. For example,
        // "12*" is evaluated as "12".
        if (endsWithOperator(asciiExpression)) {
            asciiExpression = asciiExpression.substring(0, asciiExpression.length() - 1);
        }
        // exp4j is given "0.5+1" instead of ".5+1".
        if (asciiExpression.indexOf(".") == 0) {
            asciiExpression = "0".concat(asciiExpression);
        }
        // Adds a leading zero to a bare decimal after *, + or -. For example, "2*.5" becomes
        // "2*0.5".
        String replace = asciiExpression.replace("*.", "*0.").replace("+.", "+0.").replace("-.", "-0.");
        try {
            double value = new ExpressionBuilder(replace).build().evaluate();
            String valueOf = String.valueOf(value);
            // Whole numbers with short plain text lose the ".0". For example, 6/2 gives 3.0, which
            // shows as "3". Text such as "1.0E9" does not end in ".0", so it goes to
            // numberFormats.
            if (Math.ceil(value) == Math.floor(value)) {
                if (valueOf.length() < 10 && valueOf.endsWith(".0")) {
                    // Drops the trailing ".0" of whole numbers.
                    valueOf = valueOf.substring(0, valueOf.length() - 2);
                } else {
                    valueOf = this.numberFormats.format(value);
                }
            } else if (valueOf.length() >= 10) {
                valueOf = this.numberFormats.format(value);
            }
            // Text with commas or more than one dot has every dot removed here, and the next line
            // turns commas into dots. So a grouped "1,234,567" ends up shown as "1.234.567".
            if (valueOf.indexOf(getString(R.string.dot)) != valueOf.lastIndexOf(getString(R.string.dot)) || valueOf.contains(",")) {
                valueOf = valueOf.replaceAll("\\.", "");
            }
            this.binding.txtResult.setText("=".concat(DigitLocalizer.toLocalDigits(valueOf.replaceAll(",", "."))));
        } catch (Exception e) {
            this.binding.txtResult.setText(getString(R.string.infini));
        }
    }

    /**
     * Used to turn off subtraction, multiplication, dot, division and plus while a password is
     * being created. Equals and delete stay enabled because they drive passcode entry.
     */
    public final void setOperatorsEnabled(boolean enabled) {
        this.binding.txtSub.setEnabled(enabled);
        this.binding.txtMul.setEnabled(enabled);
        this.binding.txtDot.setEnabled(enabled);
        this.binding.txtDiv.setEnabled(enabled);
        this.binding.txtPlus.setEnabled(enabled);
    }

    /**
     * Ignores digits until confirmation mode is on.
     */
    public final void setConfirmDigit(EditText editText, String str) {
        if (!this.isConfirming) {
            return;
        }
        // A new digit hides a visible mismatch message. Its fade is cancelled and alpha reset to
        // 1, so the next mismatch shows it fully.
        if (this.binding.tvPasswordNotMatch.getVisibility() == View.VISIBLE) {
            this.binding.tvPasswordNotMatch.animate().cancel();
            this.binding.tvPasswordNotMatch.setVisibility(View.INVISIBLE);
            this.binding.tvPasswordNotMatch.setAlpha(1.0f);
        }
        editText.setText(str);
        // PasswordMasker runs on the main thread 300 ms after the digit is shown.
        new Handler(getMainLooper()).postDelayed(new PasswordMasker(editText, 1), 300L);
        editText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        // inputStep moves forward only after the field is filled, keeping it aligned with the
        // confirmation row.
        this.inputStep++;
    }

    /**
     * Sets the four password fields to one text size and width from dimension resources.
     * setTextSize with unit 0 reads the size in pixels.
     */
    public final void resizePasswordFields(int textSizeRes, int widthRes) {
        float dimension = getResources().getDimension(textSizeRes);
        this.binding.edtNumberPass1.setTextSize(0, dimension);
        this.binding.edtNumberPass2.setTextSize(0, dimension);
        this.binding.edtNumberPass3.setTextSize(0, dimension);
        this.binding.edtNumberPass4.setTextSize(0, dimension);
        EditText[] editTextArr = {this.binding.edtNumberPass1, this.binding.edtNumberPass2, this.binding.edtNumberPass3, this.binding.edtNumberPass4};
        int dimensionPixelSize = getResources().getDimensionPixelSize(widthRes);
        for (int i = 0; i < 4; i++) {
            EditText editText = editTextArr[i];
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            layoutParams.width = dimensionPixelSize;
            editText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows one password digit, tints the field with the primary color, posts the PasswordMasker
     * 300 ms later and moves inputStep on.
     */
    public final void setPasswordDigit(EditText editText, String str) {
        editText.setText(str);
        new Handler(getMainLooper()).postDelayed(new PasswordMasker(editText, 0), 300L);
        editText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        this.inputStep++;
    }

    /**
     * Leaves the lock screen for the app, first asking for a security question if none is set and
     * the user has not skipped it. The current activity finishes either way.
     */
    public final void openMainScreen() {
        // getSecurityQuestion returns −1 when no question is set, the same test equals uses before
        // offering recovery.
        if (AppStateHelper.getSecurityQuestion() == -1 && !((SharedPreferences) ThemeManager.getPrefs().value).getBoolean("key_has_skipped_security_question", false)) {
            Intent intent = new Intent(this, QuestionResetActivity.class);
            intent.putExtra("isMainActivity", true);
            startActivity(intent);
            finish();
            return;
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        // With the parent stack, back from MainActivity goes to its declared parents instead of
        // returning here.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(new ComponentName(this, (Class<?>) MainActivity.class));
        stackBuilder.addNextIntent(mainIntent);
        // && stops early, so premium users never reach canShowPurchase and no timestamp is stored
        // for them. PurchaseProActivity is added last, so it opens on top of MainActivity.
        if (!AdUnitIds.idsApplied && canShowPurchase()) {
            stackBuilder.addNextIntent(new Intent(this, PurchaseProActivity.class));
        }
        stackBuilder.startActivities();
        finish();
    }

    /**
     * Runs an 800 ms float animation from one value to the other. Each value goes to
     * TextSizeAnimatorListener, which is given this activity.
     */
    public final void animateTextSize(int from, int to) {

        ValueAnimator ofFloat = ValueAnimator.ofFloat(from, to);
        ofFloat.setDuration(800L);

        ofFloat.addUpdateListener(new TextSizeAnimatorListener(4, this));
        ofFloat.start();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                // Reset trace: while confirming at step 7, the loop clears two confirmation
                // digits, and at step 5 it leaves confirmation mode. Four more passes then clear
                // the password digits down to step 1, where the layout is restored.
                while (true) {
                    if (this.inputStep > 1) {
                        deleteLastDigit(true);
                    } else {
                        // The clearing above left white tints, which are replaced here with the
                        // neutral color.
                        this.binding.edtNumberPass1.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                        this.binding.edtNumberPass2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                        this.binding.edtNumberPass3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                        this.binding.edtNumberPass4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                        resizePasswordFields(R.dimen.text_pass, R.dimen.text_pass_width);
                        this.binding.layoutConfirmPass.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.layoutPass.getLayoutParams();
                        // Rule 2 is RelativeLayout.ABOVE. The password row goes back above the
                        // mismatch label now that the confirmation row is hidden.
                        layoutParams.addRule(2, R.id.tv_password_not_match);
                        this.binding.layoutPass.setLayoutParams(layoutParams);
                        this.binding.tvGuideEnterPassword.setText(R.string.guild_enter_pass);
                        this.binding.btnReset.setVisibility(View.GONE);
                        return;
                    }
                }

            case R.id.txt_mul:
                // Multiplication is not added to empty input, nor to input made of a single
                // operator such as a leading minus.
                if (!this.binding.edtInput.getText().toString().isEmpty()) {
                    if (!endsWithOperator(this.binding.edtInput.getText().toString()) || this.binding.edtInput.getText().toString().length() != 1) {
                        appendOperator(this.binding.edtInput.getText().toString(), this.binding.txtMul.getText().toString());
                        return;
                    }
                    return;
                }
                return;
            case R.id.txt_sub:
                // Subtraction and plus have no guard, so either can start an expression.
                appendOperator(this.binding.edtInput.getText().toString(), this.binding.txtSub.getText().toString());
                return;
            case R.id.txt_plus:
                appendOperator(this.binding.edtInput.getText().toString(), this.binding.txtPlus.getText().toString());
                return;
            case R.id.txt_dot:
                // Finds the number being typed, from the last operator to the end, and adds a dot
                // only if that number has none. For example, "3.5+2" gives "+2", so "3.5+2."
                // follows.
                String lastNumber = this.binding.edtInput.getText().toString();
                int lastDivIndex = lastNumber.lastIndexOf("\u00f7");
                int lastMulIndex = lastNumber.lastIndexOf("\u00d7");
                int lastSubIndex = lastNumber.lastIndexOf("\u2013");
                int lastPlusIndex = lastNumber.lastIndexOf("+");
                int max = Math.max(Math.max(Math.max(lastDivIndex, lastMulIndex), lastSubIndex), lastPlusIndex);
                if (max != -1) {
                    lastNumber = lastNumber.substring(max);
                }
                if (lastNumber.indexOf(".") == -1) {
                    appendToExpression(".");
                    return;
                }
                return;
            case R.id.txt_del:
                // While a password is being created, delete removes the last passcode digit
                // without leaving confirmation mode.
                if (this.isCreatingPassword) {
                    deleteLastDigit(false);
                    return;
                }
                String currentInput = this.binding.edtInput.getText().toString();
                if (currentInput.isEmpty() || this.isInputBlocked) {
                    return;
                }
                this.binding.txtResult.clearAnimation();
                this.binding.edtInput.clearAnimation();
                this.binding.txtResult.setTextColor(getResources().getColor(R.color.color_gray));
                this.binding.txtResult.getText().clear();
                // The infinity text is cleared as a whole instead of one character at a time.
                if (this.binding.edtInput.getText().toString().equals(getString(R.string.infini))) {
                    this.binding.edtInput.getText().clear();
                    this.binding.txtResult.setText("");
                    return;
                }
                // Removes one character. The text-size steps below mirror appendToExpression in
                // reverse.
                this.binding.edtInput.getText().delete(currentInput.length() - 1, currentInput.length());
                int length = this.binding.edtInput.getText().toString().length();
                if (length == 9) {

                    animateTextSize(54, 72);
                } else if (length == 12) {

                    animateTextSize(45, 54);
                } else if (length == 14) {

                    animateTextSize(36, 45);
                }
                // The test uses the text from before the deletion. For example, "12+3" becomes
                // "12+", the old text has an operator and is longer than 2 characters, so the
                // preview becomes "=12" once calculateResult drops the trailing "+".
                if (containsOperator(currentInput) && currentInput.length() > 2) {
                    calculateResult();
                    return;
                }
                return;
            case R.id.txt_number0:
                appendPasswordDigit(this.binding.txtNumber0.getText().toString());
                appendToExpression(this.binding.txtNumber0.getText().toString());
                return;
            case R.id.txt_number1:
                appendPasswordDigit(this.binding.txtNumber1.getText().toString());
                appendToExpression(this.binding.txtNumber1.getText().toString());
                return;
            case R.id.txt_number2:
                appendPasswordDigit(this.binding.txtNumber2.getText().toString());
                appendToExpression(this.binding.txtNumber2.getText().toString());
                return;
            case R.id.txt_number3:
                appendPasswordDigit(this.binding.txtNumber3.getText().toString());
                appendToExpression(this.binding.txtNumber3.getText().toString());
                return;
            case R.id.txt_number4:
                appendPasswordDigit(this.binding.txtNumber4.getText().toString());
                appendToExpression(this.binding.txtNumber4.getText().toString());
                return;
            case R.id.txt_number5:
                appendPasswordDigit(this.binding.txtNumber5.getText().toString());
                appendToExpression(this.binding.txtNumber5.getText().toString());
                return;
            case R.id.txt_number6:
                appendPasswordDigit(this.binding.txtNumber6.getText().toString());
                appendToExpression(this.binding.txtNumber6.getText().toString());
                return;
            case R.id.txt_number7:
                appendPasswordDigit(this.binding.txtNumber7.getText().toString());
                appendToExpression(this.binding.txtNumber7.getText().toString());
                return;
            case R.id.txt_number8:
                appendPasswordDigit(this.binding.txtNumber8.getText().toString());
                appendToExpression(this.binding.txtNumber8.getText().toString());
                return;
            case R.id.txt_number9:
                appendPasswordDigit(this.binding.txtNumber9.getText().toString());
                appendToExpression(this.binding.txtNumber9.getText().toString());
                return;
            case R.id.txt_div:
                if (!this.binding.edtInput.getText().toString().isEmpty()) {
                    if (!endsWithOperator(this.binding.edtInput.getText().toString()) || this.binding.edtInput.getText().toString().length() != 1) {
                        appendOperator(this.binding.edtInput.getText().toString(), this.binding.txtDiv.getText().toString());
                        return;
                    }
                    return;
                }
                return;
            case R.id.txt_equal:
                // Steps 5 and 9 only happen while a password is being created. Control then still
                // reaches the code check below.
                int step = this.inputStep;
                // Four password digits are in, so the layout changes to show both rows: smaller
                // password fields, the confirmation row shown below them, and the reset button
                // visible.
                if (step == 5) {
                    this.binding.edtNumberPass1.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                    this.binding.edtNumberPass2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                    this.binding.edtNumberPass3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                    this.binding.edtNumberPass4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.neutral_caption), PorterDuff.Mode.SRC_ATOP);
                    resizePasswordFields(R.dimen.text_pass_small, R.dimen.text_pass_small_width);
                    this.binding.layoutConfirmPass.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams confirmLayoutParams = (RelativeLayout.LayoutParams) this.binding.layoutPass.getLayoutParams();
                    // Rule 2 is RelativeLayout.ABOVE, which places the password row above the
                    // confirmation row.
                    confirmLayoutParams.addRule(2, R.id.layout_confirmPass);
                    this.binding.layoutPass.setLayoutParams(confirmLayoutParams);
                    this.binding.tvGuideEnterPassword.setText(R.string.guild_enter_pass_confirm);
                    this.binding.btnReset.setVisibility(View.VISIBLE);
                    this.isConfirming = true;
                } else if (step == 9) {
                    String password = this.passwordBuilder.toString();
                    String confirmPassword = this.confirmBuilder.toString();
                    if (!password.equals(confirmPassword)) {
                        this.binding.tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        // Rewinds from step 9 and stops at 5. This clears the four confirmation
                        // digits but keeps the password and confirmation mode, so only the
                        // confirmation has to be typed again.
                        while (this.inputStep > 1) {
                            deleteLastDigit(false);
                            if (this.inputStep <= 5) {
                                break;
                            }
                        }
                        // The message fades to transparent over 2 seconds, then p_2 runs as the
                        // end action.
                        this.binding.tvPasswordNotMatch.animate().alpha(0.0f).setDuration(2000L).withEndAction(new p_2(21, this)).start();
                    } else {
                        ThemeManager.getPrefs().saveBoolean("fistcalculator", true);
                        // The password is stored in ASCII digits, so the comparison below also
                        // converts the typed text with toAsciiDigits.
                        String asciiPassword = DigitLocalizer.toAsciiDigits(password);
                        ThemeManager.getPrefs().saveString("password", asciiPassword);
                        KeyboardUtils.isUnlocked = true;
                        openMainScreen();
                    }
                }
                // The typed expression, trimmed and converted to ASCII digits, is the candidate
                // passcode.
                String enteredCode = DigitLocalizer.toAsciiDigits(this.binding.edtInput.getText().toString().trim());
                // The default code opens password recovery once a security question is set.
                if (enteredCode.equals("11223344") && AppStateHelper.getSecurityQuestion() != -1) {
                    this.binding.edtInput.setText("");
                    startActivity(new Intent(this, RetrievePasswordActivity.class));
                    return;
                } else if (!((SharedPreferences) ThemeManager.getPrefs().value).getString("password", "11223344").equals(enteredCode)) {
                    if (!this.isInputBlocked) {
                        // A preview that differs from the input is promoted. The leading equals
                        // text is stripped, the input slides out with translate_out, and
                        // isResultShown makes the next digit start fresh.
                        if (!this.binding.txtResult.getText().toString().isEmpty() && !this.binding.txtResult.getText().toString().equals(this.binding.edtInput.getText().toString())) {
                            String result = this.binding.txtResult.getText().toString();
                            if (result.contains(getString(R.string.equal))) {
                                result = result.substring(1);
                            }
                            this.binding.txtResult.setText(result);
                            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_out);
                            loadAnimation.setAnimationListener(new CalculatorAnimationListener(1, this));
                            this.binding.edtInput.startAnimation(loadAnimation);
                            this.isResultShown = true;
                            return;
                        } else if (this.binding.edtInput.getText().toString().trim().isEmpty() || !containsOperator(this.binding.edtInput.getText().toString().trim())) {
                            return;
                        } else {
                            calculateResult();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Correct code. From the manage-space entry, −1 is Activity.RESULT_OK and the
                    // activity just finishes. Missing permissions send the user to
                    // PermissionActivity. Otherwise the root task opens the main screen, and any
                    // other task finishes back to whatever launched this screen.
                    KeyboardUtils.isUnlocked = true;
                    if (fromManageSpace) {
                        setResult(-1);
                        finish();
                        return;
                    } else if (!ApiLevelUtils.hasPermissions(getBaseContext())) {
                        Intent permissionIntent = new Intent(this, PermissionActivity.class);
                        permissionIntent.putExtra("key_check_permission", true);
                        startActivity(permissionIntent);
                        return;
                    } else if (isTaskRoot()) {
                        openMainScreen();
                        return;
                    } else {
                        finish();
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarsAppearance(false);
        this.fromManageSpace = getIntent().getBooleanExtra("key_manage_space", false);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The premium flag starts from saved preferences, and onBillingReady replaces it once
        // billing answers.
        AdUnitIds.idsApplied = defaultSharedPreferences.getBoolean("premium_user", false);
        this.isCreatingPassword = !AppStateHelper.isPasswordCreated();
        setupContentView();
        if (this.isCreatingPassword) {
            this.binding.imgIconApp.setVisibility(View.GONE);
        } else {
            // With a password set, the app icon is loaded with Glide from the entry at the
            // selected icon index.
            com.bumptech.glide.Glide.with(this).load(u0.e_2.j().get(AppStateHelper.getSelectedIconIndex()).getIconCircle()).into(this.binding.imgIconApp);
            this.binding.imgIconApp.setVisibility(View.VISIBLE);
        }
        byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
        // Values 1 and 2 are Character.DIRECTIONALITY_RIGHT_TO_LEFT and
        // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC. When the locale's display name starts with a
        // right-to-left letter, the delete key uses the ce text.
        if (directionality == 1 || directionality == 2) {
            this.binding.txtDel.setText(R.string.ce);
        }
        // Key labels become locale digits. Because these labels are what gets appended,
        // calculateResult and password saving convert back with toAsciiDigits.
        this.binding.txtNumber0.setText(DigitLocalizer.localizeDigit(0));
        this.binding.txtNumber1.setText(DigitLocalizer.localizeDigit(1));
        this.binding.txtNumber2.setText(DigitLocalizer.localizeDigit(2));
        this.binding.txtNumber3.setText(DigitLocalizer.localizeDigit(3));
        this.binding.txtNumber4.setText(DigitLocalizer.localizeDigit(4));
        this.binding.txtNumber5.setText(DigitLocalizer.localizeDigit(5));
        this.binding.txtNumber6.setText(DigitLocalizer.localizeDigit(6));
        this.binding.txtNumber7.setText(DigitLocalizer.localizeDigit(7));
        this.binding.txtNumber8.setText(DigitLocalizer.localizeDigit(8));
        this.binding.txtNumber9.setText(DigitLocalizer.localizeDigit(9));
        this.binding.txtNumber0.setOnClickListener(this);
        this.binding.txtNumber1.setOnClickListener(this);
        this.binding.txtNumber2.setOnClickListener(this);
        this.binding.txtNumber3.setOnClickListener(this);
        this.binding.txtNumber4.setOnClickListener(this);
        this.binding.txtNumber5.setOnClickListener(this);
        this.binding.txtNumber6.setOnClickListener(this);
        this.binding.txtNumber7.setOnClickListener(this);
        this.binding.txtNumber8.setOnClickListener(this);
        this.binding.txtNumber9.setOnClickListener(this);
        this.binding.txtDot.setOnClickListener(this);
        this.binding.txtDel.setOnClickListener(this);
        this.binding.txtPlus.setOnClickListener(this);
        this.binding.txtSub.setOnClickListener(this);
        this.binding.txtDiv.setOnClickListener(this);
        this.binding.txtMul.setOnClickListener(this);
        this.binding.txtEqual.setOnClickListener(this);
        this.binding.btnReset.setOnClickListener(this);
        // Creation mode shows the password fields, hides the calculator and opens a ListDialog
        // that an outside touch does not dismiss. It also disables every operator except equals
        // and delete.
        if (this.isCreatingPassword) {
            this.binding.rltPass.setVisibility(View.VISIBLE);
            this.binding.rltCalculator.setVisibility(View.GONE);
            ListDialog listDialog = new ListDialog(this, 0);
            listDialog.setCanceledOnTouchOutside(false);
            listDialog.show();
            setOperatorsEnabled(false);
        } else {
            // The normal mode shows the calculator with the help button hidden.
            this.binding.rltPass.setVisibility(View.GONE);
            this.binding.rltCalculator.setVisibility(View.VISIBLE);
            this.binding.btnHelp.setVisibility(View.GONE);
            setOperatorsEnabled(true);
        }
        this.binding.btnHelp.setOnClickListener(new ClickListener(8, this));
        this.fromAppLock = getIntent().getBooleanExtra("key_applock", false);
        this.fromDownload = getIntent().getBooleanExtra("key_download", false);
        // Local broadcasts announce that the screen was opened from the app-lock or download
        // entry.
        if (this.fromAppLock) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("key_action_applock"));
        }
        if (this.fromDownload) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("key_action_download"));
        }
        // The back-press callback is bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new k0_2(3, this, false));
    }


    @Override
    public final void onBillingReady() {
        AdUnitIds.idsApplied = BaseBillingActivity.hasProPurchase();
        com.bumptech.glide.RecycleFileHelper.setPremiumUser(this, BaseBillingActivity.hasProPurchase());
        billingManager.premiumState.observe(this, new CacheMapObserver());
    }
}
