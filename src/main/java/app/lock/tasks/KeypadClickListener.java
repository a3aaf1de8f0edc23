/*
 * Sends each keypad button press to NumberUnlockService, and ignores every key while `lockedOut`
 * is set. Key indexes do not map to digits in order: 0 to 3 give "5" to "8", 5 gives "9", 6 gives
 * "0", 7 to 9 give "1" to "3", and any other index gives "4". Index 4 deletes the last entered
 * digit instead.
 */
package app.lock.tasks;

import android.view.View;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * This is the button's index, not the digit it types; see the mapping in `onClick`.
     */
    public final int key;

    public final NumberUnlockService service;

    public KeypadClickListener(NumberUnlockService numberUnlockService, int i) {
        this.key = i;
        this.service = numberUnlockService;
    }

    @Override
    public final void onClick(View view) {
        // For example, key 7 takes case 7 and appends "1", while key 10 falls through to the
        // default and appends "4".
        switch (this.key) {
            case 0:
                NumberUnlockService numberUnlockService = this.service;
                if (!numberUnlockService.lockedOut) {
                    numberUnlockService.appendDigit("5");
                    return;
                }
                return;
            case 1:
                NumberUnlockService numberUnlockService2 = this.service;
                if (!numberUnlockService2.lockedOut) {
                    numberUnlockService2.appendDigit("6");
                    return;
                }
                return;
            case 2:
                NumberUnlockService numberUnlockService3 = this.service;
                if (!numberUnlockService3.lockedOut) {
                    numberUnlockService3.appendDigit("7");
                    return;
                }
                return;
            case 3:
                NumberUnlockService numberUnlockService4 = this.service;
                if (!numberUnlockService4.lockedOut) {
                    numberUnlockService4.appendDigit("8");
                    return;
                }
                return;
            case 4:
                NumberUnlockService numberUnlockService5 = this.service;
                // Deletes only when at least one digit is entered. The dot at position size − 1 is
                // reset before the digit is removed, so the dots and the list stay in step. With 3
                // digits, dot 2 is cleared and the list drops to 2.
                if (!numberUnlockService5.lockedOut && numberUnlockService5.enteredDigits.size() != 0) {
                    // Theme id 0 uses the built-in circle drawable; any other theme loads its
                    // default password icon through Glide.
                    if (numberUnlockService5.theme.getId() == 0) {
                        numberUnlockService5.dotViews.get(numberUnlockService5.enteredDigits.size() - 1).setImageResource(R.drawable.ic_circle);
                    } else {
                        Glide.with(numberUnlockService5.app).load(numberUnlockService5.theme.getIcPasswordDefault()).into(numberUnlockService5.dotViews.get(numberUnlockService5.enteredDigits.size() - 1));
                    }
                    ArrayList arrayList = numberUnlockService5.enteredDigits;
                    arrayList.remove(arrayList.size() - 1);
                    return;
                }
                return;
            case 5:
                NumberUnlockService numberUnlockService6 = this.service;
                if (!numberUnlockService6.lockedOut) {
                    numberUnlockService6.appendDigit("9");
                    return;
                }
                return;
            case 6:
                NumberUnlockService numberUnlockService7 = this.service;
                if (!numberUnlockService7.lockedOut) {
                    numberUnlockService7.appendDigit("0");
                    return;
                }
                return;
            case 7:
                NumberUnlockService numberUnlockService8 = this.service;
                if (!numberUnlockService8.lockedOut) {
                    numberUnlockService8.appendDigit("1");
                    return;
                }
                return;
            case 8:
                NumberUnlockService numberUnlockService9 = this.service;
                if (!numberUnlockService9.lockedOut) {
                    numberUnlockService9.appendDigit("2");
                    return;
                }
                return;
            case 9:
                NumberUnlockService numberUnlockService10 = this.service;
                if (!numberUnlockService10.lockedOut) {
                    numberUnlockService10.appendDigit("3");
                    return;
                }
                return;
            default:
                // The default case covers index 10 and any value not listed above.
                NumberUnlockService numberUnlockService11 = this.service;
                if (!numberUnlockService11.lockedOut) {
                    numberUnlockService11.appendDigit("4");
                    return;
                }
                return;
        }
    }
}
