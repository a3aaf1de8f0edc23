/*
 * Converts digits between ASCII and the default locale's digit forms through a shared static table
 * of ten pairs, each holding a digit 0 to 9 and its localized form. toAsciiDigits rebuilds the
 * table whenever the default locale differs from the one it was built for, then replaces localized
 * digits with ASCII ones. toLocalDigits uses the table as it stands.
 */
package com.elrelin.caculator.lock.utils;

import android.util.Pair;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public abstract class DigitLocalizer {
    public static Locale locale;
    public static final ArrayList digitPairs = new ArrayList();

    public static String localizeDigit(int i) {
        // Formatting with the default locale yields that locale's digit form, so 3 under a locale
        // with ASCII digits gives "3".
        String format = String.format(Locale.getDefault(), "%1$d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        return format;
    }

    public static void refreshDigitPairs() {
        ArrayList arrayList = digitPairs;
        arrayList.clear();
        int i = 0;
        do {
            arrayList.add(new Pair(Integer.valueOf(i), localizeDigit(i)));
            i++;
        } while (i < 10);
        // Recording the locale after the table is built lets toAsciiDigits detect a later locale
        // change.
        locale = Locale.getDefault();
    }

    public static String toAsciiDigits(String str) {
        Locale locale2 = locale;
        if (locale2 != null) {
            if (!locale2.equals(Locale.getDefault())) {
                refreshDigitPairs();
            }
        } else {
            refreshDigitPairs();
        }
        ArrayList arrayList = digitPairs;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Object obj = pair.second;
            if (str.contains((CharSequence) obj)) {
                Object obj2 = pair.second;
                str = str.replace((String) obj2, String.valueOf(pair.first));
            }
        }
        return str;
    }

    public static String toLocalDigits(String str) {
        // No refresh happens here: before any refresh the table is empty, so the string comes back
        // unchanged.
        Iterator it = digitPairs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            if (str.contains(String.valueOf(pair.first))) {
                String valueOf = String.valueOf(pair.first);
                Object obj = pair.second;
                str = str.replace(valueOf, (String) obj);
            }
        }
        return str;
    }

    /** The digit as the default locale writes it; another name of localizeDigit. */
    public static String localize(int i) {
        return localizeDigit(i);
    }
}
