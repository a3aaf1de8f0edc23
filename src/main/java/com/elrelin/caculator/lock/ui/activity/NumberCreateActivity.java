/*
 * Runs a two-pass PIN setup screen. onCreate inflates the layout by hand, checks that each needed
 * view exists, localizes the keypad labels and routes digit and delete taps to onClick. onClick
 * turns each key into a plain digit for onDigitInput, which fills up to four slots and lights the
 * matching dots. Once four digits are present, onDigitInput either remembers the first entry or
 * compares the second entry with it. The shared state is enteredDigits, firstPassword and
 * confirmMode: a match hashes the PIN, saves it through ThemeManager and finishes with RESULT_OK,
 * while a mismatch shakes the display and sends the user back to the first pass.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.DigitLocalizer;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import databinding.ActivitySetPasswordBinding;

import security.PasswordHasher;

import androidx.appcompat.app.ActionBar;

import keyboard.KeyboardUtils;


import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Creates a four-digit number password that has to be entered twice to confirm it.
 */
public class NumberCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Outcome of a single key press in onDigitInput. The order of the constants matters because
     * onDigitInput switches on ordinal(): ONCE must stay 0, SUCCESS 1 and ERROR 2, and CONTINUE
     * falls to the default branch. Reordering the constants or inserting new ones would run the
     * wrong branch.
     */
    public enum InputResult {
        ONCE,
        SUCCESS,
        ERROR,
        CONTINUE;
    }

    /**
     * Binding built by hand in onCreate; every other method reads its views, so none of them may
     * run before onCreate assigns it.
     */
    public ActivitySetPasswordBinding binding;
    /**
     * The four PIN dots in display order; index n stands for the n-th entered digit, which both
     * onDigitInput and the delete branch of onClick rely on.
     */
    public ArrayList<ImageView> dotViews;
    /**
     * Digits from the first pass, joined as a string such as "1234"; it is hashed and stored only
     * once the second pass matches it.
     */
    public String firstPassword;
    /**
     * Digits of the pass in progress, one single-character string per key press, kept to at most
     * four by onDigitInput.
     */
    public ArrayList<String> enteredDigits;
    /**
     * False during the first pass and true while the user repeats the PIN; the ONCE branch sets it
     * and the ERROR branch clears it.
     */
    public boolean confirmMode = false;

    /**
     * Sets KeyboardUtils.ownActivityInForeground when the reported foreground class is exactly
     * this activity's class name; a different name leaves the flag unchanged rather than clearing
     * it.
     */
    @Override
    public final void onForegroundClassChanged(String foreClass) {
        if (this.getClass().getName().equals(foreClass)) {
            KeyboardUtils.ownActivityInForeground = true;
        }
    }

    /**
     * Handles one digit from onClick and drives the whole two-pass flow; the size guard keeps the
     * list at four entries at most.
     */
    public final void onDigitInput(String digit) {
        if (enteredDigits.size() < 4) {
            enteredDigits.add(digit);
        }
        // Repaints every dot: positions below the current count are lit and the rest are hollow.
        // After the third digit, for example, size is 3, so dots 0 to 2 get ic_circle_active and
        // dot 3 gets ic_circle.
        Iterator dotIterator = dotViews.iterator();
        int dotIndex = 0;
        while (dotIterator.hasNext()) {
            ImageView dotImage = (ImageView) dotIterator.next();
            int index = dotIndex + 1;
            if (dotIndex < enteredDigits.size()) {
                dotImage.setImageResource(R.drawable.ic_circle_active);
            } else {
                dotImage.setImageResource(R.drawable.ic_circle);
            }
            dotIndex = index;
        }

        // Concatenates the entered digits in order, so presses 1, 2, 3, 4 give "1234".
        StringBuffer buffer = new StringBuffer();
        Iterator digitIterator = enteredDigits.iterator();
        while (digitIterator.hasNext()) {
            String eachDigit = (String) digitIterator.next();
            buffer.append(eachDigit);
        }
        String passwordStr = buffer.toString();

        // Fewer than four digits leaves the result at CONTINUE, which the switch ignores. With
        // four digits, the first pass records the string and yields ONCE, and the second pass
        // compares it with firstPassword. So "1234" then "1234" gives SUCCESS, while "1234" then
        // "1243" gives ERROR.
        InputResult result = InputResult.CONTINUE;
        if (enteredDigits.size() == 4) {
            if (confirmMode) {
                result = passwordStr.equals(firstPassword) ? InputResult.SUCCESS : InputResult.ERROR;
            } else {
                firstPassword = passwordStr;
                result = InputResult.ONCE;
            }
        }

        // Case 0 is ONCE, 1 is SUCCESS and 2 is ERROR; CONTINUE (ordinal 3) reaches default and
        // changes nothing.
        switch (result.ordinal()) {
            case 0:
                // First pass complete: enter confirm mode and empty the digit list so the second
                // entry starts from zero. Then change the title and hollow the dots that the
                // repaint loop above had just lit.
                confirmMode = true;
                enteredDigits.clear();
                binding.title.setText(R.string.num_create_text_02);

                Iterator clearIterator = dotViews.iterator();
                while (clearIterator.hasNext()) {
                    ((ImageView) clearIterator.next()).setImageResource(R.drawable.ic_circle);
                }
                // Shows the second-stage icons, with step one checked and step two highlighted.
                updateStageIcons(false);
                break;
            case 1:
                // Both passes matched. Only the hash of firstPassword is written, under
                // NumPassword, together with IsNumModel set to true. The caller then receives
                // RESULT_OK with an empty Intent and the activity closes.
                ToastUtils.show(R.string.password_set_success);
                String hashed = PasswordHasher.hash(firstPassword);

                ThemeManager.getInstance().putBoolean("IsNumModel", true);
                ThemeManager.getInstance().putString("NumPassword", hashed);

                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                // Second pass differed from the first. One loaded animation instance is started on
                // the title and all four dots, so they shake together.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_x);
                binding.title.startAnimation(animation);
                binding.dotOne.startAnimation(animation);
                binding.dotTwo.startAnimation(animation);
                binding.dotThree.startAnimation(animation);
                binding.dotFour.startAnimation(animation);

                // Clearing confirmMode as well as the digits restarts the flow at the first pass,
                // so the user chooses the PIN again instead of retrying only the confirmation.
                // firstPassword is left as it is until the next first-pass entry overwrites it.
                confirmMode = false;
                enteredDigits.clear();

                Iterator resetIterator = dotViews.iterator();
                while (resetIterator.hasNext()) {
                    ((ImageView) resetIterator.next()).setImageResource(R.drawable.ic_circle);
                }
                // Restores the first-stage icons and shows the retry title.
                updateStageIcons(true);
                binding.title.setText(R.string.num_create_text_03);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the two step indicators. True shows the plain step-one and step-two numbers; false
     * marks step one as done with a check and highlights step two. It is called with false after
     * the first pass and with true after a mismatch.
     */
    public final void updateStageIcons(boolean isFirstStage) {

        if (isFirstStage) {
            this.binding.imgOne.setImageResource(R.drawable.ic_number_one);
            this.binding.imgTwo.setImageResource(R.drawable.ic_number_two);
        } else {
            this.binding.imgOne.setImageResource(R.drawable.ic_group_check_32dp);
            this.binding.imgTwo.setImageResource(R.drawable.ic_number_two_select);
        }
    }

    /**
     * Maps each keypad view id to its ASCII digit, whatever localized label is drawn on the key,
     * so the digits this handler passes to onDigitInput are plain 0-9 characters.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_number0:
                onDigitInput("0");
                break;
            case R.id.txt_number1:
                onDigitInput("1");
                break;
            case R.id.txt_number2:
                onDigitInput("2");
                break;
            case R.id.txt_number3:
                onDigitInput("3");
                break;
            case R.id.txt_number4:
                onDigitInput("4");
                break;
            case R.id.txt_number5:
                onDigitInput("5");
                break;
            case R.id.txt_number6:
                onDigitInput("6");
                break;
            case R.id.txt_number7:
                onDigitInput("7");
                break;
            case R.id.txt_number8:
                onDigitInput("8");
                break;
            case R.id.txt_number9:
                onDigitInput("9");
                break;
            // Delete removes the last digit and hollows its dot. Size minus one is the index of
            // that digit, and -1 means the list is empty, so nothing happens. With three digits,
            // for example, the index is 2: dot 2 is cleared and the third digit is removed. Delete
            // leaves confirmMode, the title and the stage icons as they are.
            case R.id.txt_del:
                int enteredDigitCount = enteredDigits.size() - 1;
                if (enteredDigitCount == -1) {
                    break;
                }
                this.dotViews.get(enteredDigitCount).setImageResource(R.drawable.ic_circle);
                enteredDigits.remove(enteredDigits.size() - 1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the screen and wires the keypad; it must finish before any click handler runs,
     * because those handlers read binding, dotViews and enteredDigits.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflates the layout with no parent, then looks up each required view in turn. Before
        // each lookup, i is set to that view's id, so a null result skips the rest of the chain
        // and reaches the throw below with i naming the first missing view. For example, a layout
        // without img_2 fails with the resource name of img_2.
        View inflate = getLayoutInflater().inflate(R.layout.activity_set_password, null, false);
        int i = R.id.btn_backspace;
        ImageView buttonBackspace = (ImageView) inflate.findViewById(R.id.btn_backspace);
        if (buttonBackspace != null) {
            i = R.id.img_1;
            ImageView img1 = (ImageView) inflate.findViewById(R.id.img_1);
            if (img1 != null) {
                i = R.id.img_2;
                ImageView img2 = (ImageView) inflate.findViewById(R.id.img_2);
                if (img2 != null) {
                    i = R.id.img_dot_1;
                    ImageView imgDot1 = (ImageView) inflate.findViewById(R.id.img_dot_1);
                    if (imgDot1 != null) {
                        i = R.id.img_dot_2;
                        ImageView imgDot2 = (ImageView) inflate.findViewById(R.id.img_dot_2);
                        if (imgDot2 != null) {
                            i = R.id.img_dot_3;
                            ImageView imgDot3 = (ImageView) inflate.findViewById(R.id.img_dot_3);
                            if (imgDot3 != null) {
                                i = R.id.img_dot_4;
                                ImageView imgDot4 = (ImageView) inflate.findViewById(R.id.img_dot_4);
                                if (imgDot4 != null) {
                                    i = R.id.linearLayout;
                                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linearLayout);
                                    if (linearLayout != null) {
                                        i = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            i = R.id.txt_del;
                                            FrameLayout deleteFrame = (FrameLayout) inflate.findViewById(R.id.txt_del);
                                            if (deleteFrame != null) {
                                                i = R.id.txt_number;
                                                TextView textNumber = (TextView) inflate.findViewById(R.id.txt_number);
                                                if (textNumber != null) {
                                                    i = R.id.txt_number0;
                                                    TextView number0 = (TextView) inflate.findViewById(R.id.txt_number0);
                                                    if (number0 != null) {
                                                        i = R.id.txt_number1;
                                                        TextView number1 = (TextView) inflate.findViewById(R.id.txt_number1);
                                                        if (number1 != null) {
                                                            i = R.id.txt_number2;
                                                            TextView number2 = (TextView) inflate.findViewById(R.id.txt_number2);
                                                            if (number2 != null) {
                                                                i = R.id.txt_number3;
                                                                TextView number3 = (TextView) inflate.findViewById(R.id.txt_number3);
                                                                if (number3 != null) {
                                                                    i = R.id.txt_number4;
                                                                    TextView number4 = (TextView) inflate.findViewById(R.id.txt_number4);
                                                                    if (number4 != null) {
                                                                        i = R.id.txt_number5;
                                                                        TextView number5 = (TextView) inflate.findViewById(R.id.txt_number5);
                                                                        if (number5 != null) {
                                                                            i = R.id.txt_number6;
                                                                            TextView number6 = (TextView) inflate.findViewById(R.id.txt_number6);
                                                                            if (number6 != null) {
                                                                                i = R.id.txt_number7;
                                                                                TextView number7 = (TextView) inflate.findViewById(R.id.txt_number7);
                                                                                if (number7 != null) {
                                                                                    i = R.id.txt_number8;
                                                                                    TextView number8 = (TextView) inflate.findViewById(R.id.txt_number8);
                                                                                    if (number8 != null) {
                                                                                        i = R.id.txt_number9;
                                                                                        TextView number9 = (TextView) inflate.findViewById(R.id.txt_number9);
                                                                                        if (number9 != null) {
                                                                                            i = R.id.txt_title;
                                                                                            TextView txtTitle = (TextView) inflate.findViewById(R.id.txt_title);
                                                                                            if (txtTitle != null) {
                                                                                                i = R.id.view;
                                                                                                View view = inflate.findViewById(R.id.view);
                                                                                                if (view != null) {
                                                                                                    // Every lookup succeeded. The root is cast to
                                                                                                    // ConstraintLayout, so the layout's root must be
                                                                                                    // one. The arguments must follow the order of the
                                                                                                    // binding constructor's parameters, since the dot,
                                                                                                    // image, delete and title fields used elsewhere come
                                                                                                    // from it.
                                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                    this.binding = new ActivitySetPasswordBinding(root, img1, img2, imgDot1, imgDot2, imgDot3, imgDot4, toolbar, deleteFrame, number0, number1, number2, number3, number4, number5, number6, number7, number8, number9, txtTitle);
                                                                                                    // The content view is set before the toolbar becomes
                                                                                                    // the action bar; getSupportActionBar can still
                                                                                                    // return null, hence the check.
                                                                                                    setContentView(root);
                                                                                                    setupBase(false);
                                                                                                    setSupportActionBar(this.binding.toolbar);
                                                                                                    ActionBar toolbarRead = getSupportActionBar();
                                                                                                    if (toolbarRead != null) {
                                                                                                        toolbarRead.setDisplayShowHomeEnabled(true);
                                                                                                        toolbarRead.setHomeButtonEnabled(true);
                                                                                                        toolbarRead.setDisplayHomeAsUpEnabled(true);
                                                                                                    }
                                                                                                    // Key labels come from DigitLocalizer for each value
                                                                                                    // 0 to 9; only the displayed text changes, because
                                                                                                    // onClick maps keys by view id.
                                                                                                    this.binding.number0.setText(DigitLocalizer.localize(0));
                                                                                                    this.binding.number1.setText(DigitLocalizer.localize(1));
                                                                                                    this.binding.number2.setText(DigitLocalizer.localize(2));
                                                                                                    this.binding.number3.setText(DigitLocalizer.localize(3));
                                                                                                    this.binding.number4.setText(DigitLocalizer.localize(4));
                                                                                                    this.binding.number5.setText(DigitLocalizer.localize(5));
                                                                                                    this.binding.number6.setText(DigitLocalizer.localize(6));
                                                                                                    this.binding.number7.setText(DigitLocalizer.localize(7));
                                                                                                    this.binding.number8.setText(DigitLocalizer.localize(8));
                                                                                                    this.binding.number9.setText(DigitLocalizer.localize(9));
                                                                                                    // State starts empty. dotViews is created with room
                                                                                                    // for four and filled in display order, so index n
                                                                                                    // matches the n-th digit.
                                                                                                    this.enteredDigits = new ArrayList<>();
                                                                                                    ArrayList<ImageView> dotList = new ArrayList<>(4);
                                                                                                    this.dotViews = dotList;

                                                                                                    dotList.add(this.binding.dotOne);
                                                                                                    this.dotViews.add(this.binding.dotTwo);
                                                                                                    this.dotViews.add(this.binding.dotThree);
                                                                                                    this.dotViews.add(this.binding.dotFour);
                                                                                                    // Starts with all dots hollow, matching the empty
                                                                                                    // enteredDigits.
                                                                                                    for (ImageView imgg : this.dotViews) {
                                                                                                        imgg.setImageResource(R.drawable.ic_circle);
                                                                                                    }

                                                                                                    // This activity is the single listener for all ten
                                                                                                    // digit keys and the delete frame, and onClick tells
                                                                                                    // them apart by id.
                                                                                                    this.binding.number0.setOnClickListener(this);
                                                                                                    this.binding.number1.setOnClickListener(this);
                                                                                                    this.binding.number2.setOnClickListener(this);
                                                                                                    this.binding.number3.setOnClickListener(this);
                                                                                                    this.binding.number4.setOnClickListener(this);
                                                                                                    this.binding.number5.setOnClickListener(this);
                                                                                                    this.binding.number6.setOnClickListener(this);
                                                                                                    this.binding.number7.setOnClickListener(this);
                                                                                                    this.binding.number8.setOnClickListener(this);
                                                                                                    this.binding.number9.setOnClickListener(this);
                                                                                                    this.binding.deleteLayout.setOnClickListener(this);
                                                                                                    return;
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
        // Reached only when a lookup above returned null; i holds that view's id, so the message
        // names it through its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sends the toolbar's home arrow to the back-press dispatcher, without setting a result here;
     * the superclass result is still returned for every item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
