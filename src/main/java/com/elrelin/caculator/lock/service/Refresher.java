/*
 * Posted by AppLockService after a package removal to send the local update broadcast from the
 * main thread.
 */
package com.elrelin.caculator.lock.service;

final class Refresher implements Runnable {
    private final AppLockService service;

    Refresher(final AppLockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.sendUpdateBroadcast(service.getApplicationContext());
    }
}
