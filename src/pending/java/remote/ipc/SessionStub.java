/*
 * Abstract ISession base over BaseBinderStub, passing 0 to the superclass constructor.
 */
package remote.ipc;

import callbacks.BaseBinderStub;

public abstract class SessionStub extends BaseBinderStub implements ISession {
    public static final int version = 0;

    protected SessionStub() {
        super(0);
    }
}
