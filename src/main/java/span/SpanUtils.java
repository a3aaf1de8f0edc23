package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the "terms and privacy" line of the purchase screens.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /**
     * The text with the first occurrences of terms and privacy made into links in the given color;
     * a part the text does not contain stays plain.
     */
    public static SpannableString createTermsPolicySpan(String text, String terms, String privacy, int linkColor,
            Function0<Unit> onTerms, Function0<Unit> onPrivacy) {
        SpannableString span = new SpannableString(text);
        link(span, text, terms, linkColor, onTerms);
        link(span, text, privacy, linkColor, onPrivacy);
        return span;
    }

    private static void link(SpannableString span, String text, String part, int color, Function0<Unit> onClick) {
        int start = part.isEmpty() ? -1 : text.indexOf(part);
        if (start < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.invoke();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(true);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
