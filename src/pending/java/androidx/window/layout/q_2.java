/*
 * Initialising this class touches r_2's reflected class, then stores a_2.a in b.
 */
package androidx.window.layout;

import vj.Reflection;

public final class q_2 {

    public static final q_2 a = new q_2();
    public static final a_2 b;

    static {
        Reflection.a(r_2.class).c();
        b = a_2.a;
    }
}
