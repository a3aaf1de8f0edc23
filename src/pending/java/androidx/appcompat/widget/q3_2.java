/*
 * Implements o.w_2 for a Toolbar so that a menu item's action view can be placed in the toolbar
 * and later taken out. g moves the toolbar's h view and the item's action view into the toolbar.
 * It moves every other child except a into the toolbar's E list and records the item in menuItem.
 * m reverses this: it re-adds what E holds and clears menuItem. e calls m when the recorded item
 * is missing from the current menu, and i swaps in a new menu after calling d on the old one with
 * the recorded item.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public final class q3_2 implements o.w_2 {
    /**
     * Menu last supplied through i; null until the first i call.
     */
    public o.k menu;
    public final Toolbar toolbar;
    /**
     * Item whose action view currently sits in the toolbar, or null when none is placed.
     */
    public o.m_2 menuItem;

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void c(final o.k menuBuilder, final boolean closing) {
    }

    @Override
    public final void d(final Parcelable parcelable) {
    }

    @Override
    public final void e(final boolean cleared) {
        // Compares items by identity over indices up to the size of the menu's f list. If the
        // recorded item is absent, or no menu is attached, m is called so the toolbar does not
        // keep showing its view.
        if (this.menuItem != null) {
            final o.k menu = this.menu;
            boolean found = false;
            if (menu != null) {
                final int size = menu.f.size();
                int n = 0;
                while (true) {
                    if (n >= size) {
                        break;
                    }
                    if (this.menu.getItem(n) == this.menuItem) {
                        found = true;
                        break;
                    }
                    ++n;
                }
            }
            if (!found) {
                this.m(this.menuItem);
            }
        }
    }

    @Override
    public final boolean g(final o.m_2 item) {
        final Toolbar toolbar = this.toolbar;
        // c runs first. h is then detached from any other parent before being added, since Android
        // lets a view have only one parent.
        toolbar.c();
        final ViewParent parent = toolbar.h.getParent();
        final Toolbar toolbar2 = this.toolbar;
        if (parent != toolbar2) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar2.h);
            }
            this.toolbar.addView(this.toolbar.h);
        }
        this.toolbar.i = item.getActionView();
        this.menuItem = item;
        final ViewParent parent2 = this.toolbar.i.getParent();
        final Toolbar toolbar3 = this.toolbar;
        if (parent2 != toolbar3) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar3.i);
            }
            // Gravity keeps the vertical bits of the toolbar's n (mask 0x70) and adds 0x800003,
            // which is Gravity.START; b is set to 2 so the sweep below keeps this child.
            final Toolbar.LayoutParams params = Toolbar.h();
            params.a = (this.toolbar.n & 0x70 | 0x800003);
            params.b = 2;
            this.toolbar.i.setLayoutParams(params);
            this.toolbar.addView(this.toolbar.i);
        }
        View child;
        // Walks children from last to first so that removeViewAt does not shift indices not yet
        // visited. Each removed child is appended to E for m to restore.
        for (int i = this.toolbar.getChildCount() - 1; i >= 0; --i) {
            child = this.toolbar.getChildAt(i);
            if (((Toolbar.LayoutParams) child.getLayoutParams()).b != 2 && child != this.toolbar.a) {
                this.toolbar.removeViewAt(i);
                this.toolbar.E.add(child);
            }
        }
        this.toolbar.requestLayout();
        // C is set true here and false again in m; p(false) is called on the item's n in both
        // places.
        item.C = true;
        item.n.p(false);
        child = this.toolbar.i;
        // If the action view is an n.b_2, b is called on it once it is attached; m calls e on it
        // before detaching it.
        if (child instanceof n.b_2) {
            ((n.b_2) child).b();
        }
        this.toolbar.w();
        return true;
    }

    @Override
    public final void i(final Context context, final o.k menuBuilder) {
        // Before the new menu is stored, d is called on the old menu with the placed item, if both
        // exist.
        final o.k menu = this.menu;
        if (menu != null) {
            final o.m_2 menuItem = this.menuItem;
            if (menuItem != null) {
                menu.d(menuItem);
            }
        }
        this.menu = menuBuilder;
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final Parcelable k() {
        return null;
    }

    @Override
    public final boolean l(final o.c0_2 subMenu) {
        return false;
    }

    @Override
    public final boolean m(final o.m_2 item) {
        final Toolbar toolbar = this.toolbar;
        final View actionView = toolbar.i;
        if (actionView instanceof n.b_2) {
            ((n.b_2) actionView).e();
        }
        this.toolbar.removeView(this.toolbar.i);
        this.toolbar.removeView(this.toolbar.h);
        this.toolbar.i = null;
        final ArrayList hiddenViews = toolbar.E;
        // g filled E in reverse child order, so re-adding from E's end gives the stashed children
        // back their original relative order.
        for (int i2 = hiddenViews.size() - 1; i2 >= 0; --i2) {
            this.toolbar.addView((View) hiddenViews.get(i2));
        }
        // E is emptied so the next g starts from an empty stash.
        hiddenViews.clear();
        this.menuItem = null;
        this.toolbar.requestLayout();
        item.C = false;
        item.n.p(false);
        this.toolbar.w();
        return true;
    }

    public q3_2(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
