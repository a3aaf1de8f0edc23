/*
 * Abstract IService base over BaseBinderStub, passing 0 to the superclass constructor.
 */
package remote.ipc;

import callbacks.BaseBinderStub;

public abstract class ServiceStub extends BaseBinderStub implements IService {
    public static final int version = 0;

    protected ServiceStub() {
        super(0);
    }
}
