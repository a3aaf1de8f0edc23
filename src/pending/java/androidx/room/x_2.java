/*
 * Adapts i4.b_2 callbacks to z_2. c, e and f wrap the j4.c_2 connection in c4.a_2 and forward it
 * to b's d, f and e; d routes through f.
 */
package androidx.room;

public final class x_2 extends i4.b_2 {
    public final z_2 b;

    public x_2(z_2 database, int version) {
        super(version);
        this.b = database;
    }

    @Override // i4.b_2
    public final void c(j4.c_2 connection) {
        c4.a_2 wrapped = new c4.a_2(connection);
        this.b.d(wrapped);
    }

    @Override // i4.b_2
    public final void d(j4.c_2 connection, int i, int i2) {
        f(connection, i, i2);
    }

    @Override // i4.b_2
    public final void e(j4.c_2 connection) {
        c4.a_2 wrapped = new c4.a_2(connection);
        z_2 database = this.b;

        database.f(wrapped);
        // The raw connection is stored on the database only after f has run on the wrapper.
        database.g = connection;
    }

    @Override // i4.b_2
    public final void f(j4.c_2 connection, int i, int i2) {
        c4.a_2 wrapped = new c4.a_2(connection);
        this.b.e(wrapped, i, i2);
    }
}
