/*
 * Runs one of two actions on a connection, chosen by the constructor. When a is 0 it forwards to
 * the v_2 callback; when a is 1 it deletes old finished rows from workspec.
 */
package androidx.room;

public final class y_2 {
    public final int a;
    public final Object b;

    public y_2(v_2 callback) {
        this.a = 0;
        this.b = callback;
    }

    public y_2(x4.i clock) {
        this.a = 1;
        vj.f_2.e(clock, "clock");
        this.b = clock;
    }

    public final void a(i4.a_2 connection) {
        switch (this.a) {
            case 0:
                vj.f_2.e(connection, "db");
                ((v_2) this.b).invoke(connection);
                break;
            default:
                vj.f_2.e(connection, "db");
                // r runs before the delete, i0 only after the delete succeeds, and q runs in
                // finally on both paths, so a failed delete skips i0.
                connection.r();
                try {
                    ((x4.i) this.b).getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cutoff is the current time minus y4.k.a.
                    long pruneMillis = currentTimeMillis - y4.k.a;
                    // Removes finished work past its retention time that no pending work depends on.
                    connection.x("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) <"
                            + ' ' + pruneMillis + " AND (SELECT COUNT(*)=0 FROM"
                            + " dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    connection.i0();
                } finally {
                    connection.q();
                }
                break;
        }
    }

}
