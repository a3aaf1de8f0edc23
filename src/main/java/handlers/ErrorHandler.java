package handlers;

import java.util.List;

import app.views.AppBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row tap of the settings screen's language dialog (kind 12): the tapped language becomes the
 * dialog binder's selection, which its OK button (ClickHandler 29) applies.
 */
public final class ErrorHandler implements Function1<Object, Object> {
    public final int kind;
    public final AppBinder binder;
    public final List<?> languages;

    public ErrorHandler(int kind, AppBinder binder, List<?> languages) {
        this.kind = kind;
        this.binder = binder;
        this.languages = languages;
    }

    @Override
    public Object invoke(Object position) {
        binder.selectedItem = languages.get((Integer) position);
        return Unit.INSTANCE;
    }
}
