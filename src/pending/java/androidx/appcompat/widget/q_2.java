/*
 * Relays data-set changes from an observed source to the chooser view's a adapter, with behaviour
 * picked by kind. For kind 0, onChanged and onInvalidated are passed on as notifyDataSetChanged
 * and notifyDataSetInvalidated. For other kinds, onInvalidated only calls the superclass.
 */
package androidx.appcompat.widget;

import android.database.DataSetObserver;

public final class q_2 extends DataSetObserver {
    public final int kind;
    public final ActivityChooserView chooserView;

    public q_2(final ActivityChooserView chooserView, final int kind) {
        this.kind = kind;
        this.chooserView = chooserView;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                super.onChanged();
                this.chooserView.a.notifyDataSetChanged();
                break;
            default: {
                super.onChanged();
                this.chooserView.a.getClass();
                throw null;
            }
        }
    }

    @Override
    public void onInvalidated() {
        switch (this.kind) {
            case 0:
                super.onInvalidated();
                this.chooserView.a.notifyDataSetInvalidated();
                break;
            default:
                super.onInvalidated();
                break;
        }
    }
}
