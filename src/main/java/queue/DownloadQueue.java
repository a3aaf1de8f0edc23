package queue;

/** The download service's queue; wifiOnly follows the "key_wifi" setting. */
public class DownloadQueue extends app.processing.DownloadQueue {
    public boolean wifiOnly;
}
