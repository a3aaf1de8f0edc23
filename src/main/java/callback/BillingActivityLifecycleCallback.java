package callback;

/**
 * What a purchase screen does at the billing milestones. Only setup success is required; the others
 * default to nothing.
 */
public interface BillingActivityLifecycleCallback {
    /** The billing client is connected and the owned purchases have been asked for. */
    void onBillingSetupSuccess();

    /** The billing client could not be set up (code is a BillingResponseCode). */
    default void onBillingError(int code, String message) {
    }

    /** The owned purchases were (re)read. */
    default void onPurchasesUpdated(java.util.List purchases) {
    }
}
