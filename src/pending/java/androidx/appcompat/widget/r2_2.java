/*
 * A Runnable bound to a SearchView: kind 0 calls u, and any other kind calls b(null) on the O
 * adapter when it is a g3_2, leaving other adapter types alone.
 */
package androidx.appcompat.widget;

public final class r2_2 implements Runnable {
    public final SearchView searchView;
    public final int kind;

    public r2_2(final SearchView searchView, final int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.searchView.u();
                break;
            default: {
                final v2.a_2 adapter = this.searchView.O;
                if (adapter instanceof g3_2) {
                    adapter.b(null);
                    break;
                }
                break;
            }
        }
    }
}
