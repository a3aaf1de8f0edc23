/*
 * Wraps a Context so that getTheme returns the theme given at construction, while other calls go
 * through ContextWrapper to the base context.
 */
package app.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public final class ThemeOverrideContext extends ContextWrapper {

    public final Resources.Theme theme;

    public ThemeOverrideContext(Context base, Resources.Theme theme) {
        super(base);
        this.theme = theme;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme;
    }

}
