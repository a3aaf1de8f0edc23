package com.elrelin.caculator.lock.utils;

/** A keypad digit in the digits of the current locale (see DigitLocalizer). */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static String format(int digit) {
        return DigitLocalizer.localizeDigit(digit);
    }
}
