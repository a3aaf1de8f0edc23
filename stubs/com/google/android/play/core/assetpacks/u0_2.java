// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// component holder the app takes the manager from: b(context).a.a() gives the one manager.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class u0_2 {
    private static u0_2 instance;

    public final Provider a;

    private u0_2(Context context) {
        final x1_2 manager = new x1_2(context.getApplicationContext());
        this.a = new Provider(manager);
    }

    public static synchronized u0_2 b(Context context) {
        if (instance == null) {
            instance = new u0_2(context);
        }
        return instance;
    }

    /** Hands out one fixed value. */
    public static final class Provider {
        private final Object value;

        public Provider(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
