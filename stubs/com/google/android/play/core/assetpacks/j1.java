// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// background task the manager posts on listener registration (0) or first use (1); nothing to do.
package com.google.android.play.core.assetpacks;

public final class j1 implements Runnable {
    public final x1_2 a;
    public final int b;

    public j1(x1_2 manager, int kind) {
        this.a = manager;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
