package listener;

import com.elrelin.caculator.lock.service.LockService;

import manager.LockManager;

/**
 * Given by the LockService to its package receiver, so that installed and removed packages reach
 * the lock list through the service.
 */
public class LockListener extends LockManager {
    public LockListener(int kind, LockService service) {
        super(kind, service);
    }
}
