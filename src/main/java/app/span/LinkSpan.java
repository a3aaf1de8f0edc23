package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A tappable link in a text: runs the action on tap and draws the text underlined in linkColor.
 */
public final class LinkSpan extends ClickableSpan {
    public final Function0 action;
    public final int linkColor;

    public LinkSpan(Function0 action, int linkColor) {
        this.action = action;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(linkColor);
        paint.setUnderlineText(true);
    }
}
