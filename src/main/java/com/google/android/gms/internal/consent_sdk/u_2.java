package com.google.android.gms.internal.consent_sdk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.calculator.lock.R;

/**
 * A view binding of the app's (named so by the app's build, not part of the consent SDK): a root
 * frame and seven views. The recycle bin item passes its views in; the pattern lock overlay binds
 * layout_num_check with b(root): b the animation root, c the app icon, d the pattern view, e the
 * message, f the background, g the unlock animation and h the fingerprint animation.
 */
public final class u_2 {
    public final View a_4;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    /** The pattern lock overlay's names for d (pattern view) and e (message). */
    public final LockPatternView pattern;
    public final TextView message;
    public final View tvMessage;

    public u_2(View root, View b, View c, View d, View e, View f, View g, View h) {
        this.a_4 = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.pattern = d instanceof LockPatternView ? (LockPatternView) d : null;
        this.message = e instanceof TextView ? (TextView) e : null;
        this.tvMessage = e;
    }

    /** Binds an inflated layout_num_check. */
    public static u_2 b(FrameLayout root) {
        return new u_2(root,
                root.findViewById(R.id.gesturepwd_root),
                root.findViewById(R.id.iv_app),
                root.findViewById(R.id.lockPatternView),
                root.findViewById(R.id.tv_text_message),
                root.findViewById(R.id.img_bg),
                root.findViewById(R.id.img_finger_unlock),
                root.findViewById(R.id.img_finger));
    }
}
