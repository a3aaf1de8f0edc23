package textutils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Texts with tappable parts, e.g. the terms and privacy links under a purchase button. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * The text with its first occurrence of each link text made tappable in the given colour; a
     * link text that does not occur stays plain. Pair it with LinkMovementMethod.
     */
    public static SpannableString createClickableText(String text, String firstLink, String secondLink, int color,
                                                      Function0<?> onFirst, Function0<?> onSecond) {
        SpannableString spannable = new SpannableString(text);
        link(spannable, text, firstLink, color, onFirst);
        link(spannable, text, secondLink, color, onSecond);
        return spannable;
    }

    private static void link(SpannableString spannable, String text, String part, int color, Function0<?> action) {
        if (part == null || part.isEmpty()) {
            return;
        }
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (action != null) {
                    action.invoke();
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(color);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
