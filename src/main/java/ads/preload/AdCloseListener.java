/*
 * Callback run when a fullscreen ad's turn ends, including show failures.
 */
package ads.preload;

public interface AdCloseListener {
    void onAdClosed();
}
