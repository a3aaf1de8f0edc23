/*
 * Background thread that waits on a latch for up to a timeout. If the latch is not released in
 * time, or the wait is interrupted, it calls zza on the client and sets finished. The client is
 * held weakly, so if it has already been collected nothing is called and finished stays false.
 */
package app.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdFetchThread extends Thread {
    public final CountDownLatch latch;
    public final long timeoutMillis;
    public final WeakReference<AdvertisingIdClient> clientRef;

    public boolean finished = false;

    public AdIdFetchThread(AdvertisingIdClient client, long timeout) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMillis = timeout;
        this.latch = new CountDownLatch(1);
        // start runs after every field is assigned, so run never sees them unset.
        start();
    }

    public final void run() {
        WeakReference<AdvertisingIdClient> weakReference = this.clientRef;
        try {
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdvertisingIdClient adClient = (AdvertisingIdClient) weakReference.get();
                if (adClient != null) {
                    adClient.zza();
                    this.finished = true;
                }
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient adClient = (AdvertisingIdClient) weakReference.get();
            if (adClient != null) {
                adClient.zza();
                this.finished = true;
            }
        }
    }
}
