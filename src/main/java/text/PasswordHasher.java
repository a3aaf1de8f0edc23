package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text helpers of the security question screen.
 */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    /** text with every occurrence of part drawn in color, e.g. the "11223344=" in the reset tip. */
    public static SpannableString highlight(int color, String text, String part) {
        SpannableString spannable = new SpannableString(text);
        if (part == null || part.isEmpty()) {
            return spannable;
        }
        int start = text.indexOf(part);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(part, start + part.length());
        }
        return spannable;
    }
}
