/*
 * Registers an activity callback with an executor, or unregisters by callback.
 */
package androidx.window.layout;

import android.app.Activity;

public interface p_2 {
    void b(Activity activity, org.chromium.net.e_2 executor, s_2 callback);

    void a(r2.a_2 callback);
}
