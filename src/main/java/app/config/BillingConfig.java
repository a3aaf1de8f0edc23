package app.config;

/**
 * Billing settings shared by the purchase flows.
 */
public final class BillingConfig {
    /** Sent as the obfuscated account id of each purchase once known; null until then. */
    public static volatile String accountId;

    private BillingConfig() {
    }
}
