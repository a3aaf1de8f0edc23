package listeners;

/**
 * Told when the rate flow is over.
 */
public interface RateCompletionListener {
    void onCompleted();
}
