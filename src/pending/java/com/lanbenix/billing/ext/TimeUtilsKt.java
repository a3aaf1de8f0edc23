/*
 * Time helpers: a countdown launched on a coroutine scope, the start and end of a calendar day as
 * local-time epoch milliseconds, and a split of a duration into days, hours, minutes and seconds.
 */
package com.lanbenix.billing.ext;

import timer.TimeParts;

import gk.c0_2;
import gk.l0_2;
import gk.q1_2;

import java.util.Calendar;

import coroutine.debug.c_2;

import nk.d_2;

import vj.f_2;

public abstract class TimeUtilsKt {
    public static final q1_2 countDownTimer(c_2 scope, long totalMillis, uj.l_2 onTick, uj.a_2 onFinish, final uj.a_2 onCancel) {
        f_2.e(scope, "<this>");
        d_2 dispatcher = l0_2.a;

        return c0_2.q(scope, nk.c_2.c, null, new TimerKt$countDownTimer$4(totalMillis, onCancel, onTick, onFinish, null), 2);
    }

    public static final long startOfDayMillis(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(1, year);
        // Month is taken 1-based and shifted to Calendar's 0-based month. The default time zone
        // and the lenient Calendar apply, so day 32 rolls into the next month.
        cal.set(2, month - 1);
        cal.set(5, day);
        // Forcing the time to 00:00:00.000 keeps the current time of day out of the result.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return cal.getTimeInMillis();
    }

    public static final long endOfDayMillis(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(1, year);
        cal.set(2, month - 1);
        cal.set(5, day);
        cal.set(11, 23);
        cal.set(12, 59);
        cal.set(13, 59);
        cal.set(14, 0);
        return cal.getTimeInMillis();
    }

    public static final TimeParts splitDuration(long millis) {
        // Sub-second remainders are dropped, and division truncates toward zero, so negative input
        // gives non-positive parts. Example: 90061000 ms gives 90061 s, which splits into 1 day, 1
        // hour, 1 minute and 1 second.
        long totalSec = millis / 1000;
        long day = totalSec / 86400;
        long rem = totalSec % 86400;
        long hour = rem / 3600;
        long rem2 = totalSec % 3600;
        long minute = rem2 / 60;
        long second = totalSec % 60;
        return new TimeParts(day, hour, minute, second);
    }
}
