/*
 * Pairs an observer with the ids and names of its tables; both arrays must have the same length.
 */
package androidx.room;

import com.google.android.gms.internal.measurement.q4_2;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class t_2 {
    public final q4_2 a;
    public final int[] b;
    public final String[] c;
    public final Set d;

    public t_2(q4_2 observer, int[] tableIds, String[] tableNames) {
        vj.f_2.e(observer, "observer");
        vj.f_2.e(tableIds, "tableIds");
        vj.f_2.e(tableNames, "tableNames");
        this.a = observer;
        this.b = tableIds;
        this.c = tableNames;
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.");
        }

        // d is EmptySet.a when there are no names; otherwise it is hj.u_2.o of the first name
        // alone.
        this.d = tableNames.length == 0 ? EmptySet.a : hj.u_2.o(tableNames[0]);
    }
}
