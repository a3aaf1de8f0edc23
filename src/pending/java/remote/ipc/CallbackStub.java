/*
 * Abstract ICallback base over BaseBinderStub, passing 0 to the superclass constructor.
 */
package remote.ipc;

import callbacks.BaseBinderStub;

public abstract class CallbackStub extends BaseBinderStub implements ICallback {
    public static final int version = 0;

    protected CallbackStub() {
        super(0);
    }
}
