/*
 * Holds a non-null list of display features. Equality needs the exact same class and equal lists,
 * so a subclass instance never equals a base one, and the hash is the list's hash. toString joins
 * the features with ", " inside the WindowLayoutInfo prefix and suffix.
 */
package androidx.window.layout;

import java.util.List;

import vj.Intrinsics;

public final class u_2 {
    public final Object a;

    public u_2(List displayFeatures) {
        Intrinsics.e(displayFeatures, "displayFeatures");
        this.a = displayFeatures;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.a(u_2.class, obj.getClass())) {
            return false;
        }
        return Intrinsics.a(this.a, ((u_2) obj).a);
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        return hj.k.i0((Iterable) this.a, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", 0, null, 56);
    }
}
