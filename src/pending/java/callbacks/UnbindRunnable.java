/*
 * Tears down a connector's service link when run. Kind 0 drops one client and unbinds only when no
 * clients remain, while other kinds unlink the death recipient for a ServiceConnector reached
 * through a ServiceConnectionImpl. It is built without a completer, so exceptions thrown in
 * execute are swallowed by CompletableRunnable.run.
 */
package callbacks;

public final class UnbindRunnable extends CompletableRunnable {

    public final Object owner;
    public final int kind;

    public UnbindRunnable(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Object lock;
        switch (kind) {
            case 0:
                lock = ((ServiceConnector) this.owner).lock;
                synchronized (lock) {
                    // The count is decremented only when positive, so it never goes below zero: 2
                    // becomes 1 and the connection stays; 1 becomes 0 and the else branch unbinds;
                    // 0 goes straight to the else branch unchanged.
                    if (((ServiceConnector) this.owner).clientCount.get() > 0
                            && ((ServiceConnector) this.owner).clientCount.decrementAndGet() > 0) {
                        ((ServiceConnector) this.owner).logger.debug("Leaving the connection open for other ongoing calls.");
                    } else {
                        // With service null the unbind calls are skipped, but the completers are
                        // still released.
                        if (((ServiceConnector) this.owner).service != null) {
                            ((ServiceConnector) this.owner).logger.debug("Unbind from service.");
                            ((ServiceConnector) this.owner).context.unbindService(((ServiceConnector) this.owner).connection);
                            ((ServiceConnector) this.owner).bound = false;
                            ((ServiceConnector) this.owner).service = null;
                            ((ServiceConnector) this.owner).connection = null;
                        }
                        ((ServiceConnector) this.owner).releaseCompleters();
                    }
                }
                break;
            default:
                ServiceConnector assetPackService = (ServiceConnector) ((ServiceConnectionImpl) this.owner).owner;
                assetPackService.logger.debug("unlinkToDeath");
                // service must be non-null here, since asBinder is called on it without a check;
                // after unlinking, binderDied is no longer delivered for this recipient.
                assetPackService.service.asBinder().unlinkToDeath(assetPackService.deathRecipient, 0);
                assetPackService.service = null;
                assetPackService.bound = false;
        }
    }
}
