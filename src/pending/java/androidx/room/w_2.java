/*
 * A placeholder d0_2 whose seven overrides each check the connection with vj.f_2.e and then throw
 * IllegalStateException, so any call into it fails. Only the version and the two identity hashes,
 * held by the superclass, carry data.
 */
package androidx.room;

public final class w_2 extends d0_2 {
    @Override // androidx.room.d0_2
    public final void a(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.room.d0_2
    public final void b(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.room.d0_2
    public final void c(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.room.d0_2
    public final void d(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.room.d0_2
    public final void e(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.room.d0_2
    public final void f(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * g is declared to return c0_2 but never returns; callers get the same exception as from the
     * void methods.
     */
    @Override // androidx.room.d0_2
    public final c0_2 g(h4.a_2 connection) {
        vj.f_2.e(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Adds no state of its own; all three arguments go straight to d0_2.
     */
    public w_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
