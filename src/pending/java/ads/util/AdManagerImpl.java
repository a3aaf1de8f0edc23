/*
 * Final gn subclass whose constructor hands all eight arguments, a Context among them, straight to
 * gn in the same order; it adds nothing else.
 */
package ads.util;

import ads.runtime.AdScope;
import dramerex.ch0;
import dramerex.gn;
import dramerex.oo0;
import dramerex.tl2;

import android.content.Context;

public final class AdManagerImpl extends gn {
    public AdManagerImpl(Context context, AdScope scope, AdPreferences preferences, ch0 loader, AdIdentity identity, oo0 monitor, tl2 reporter, dramerex.x_2 listener) {
        super(context, scope, preferences, loader, identity, monitor, reporter, listener);
    }
}
