package account;

/**
 * The Firebase app instance id used as the billing account id, loaded once per process.
 */
public final class ObfuscatedAccountId {
    public static final ObfuscatedAccountId INSTANCE = new ObfuscatedAccountId();

    /** Null until loaded. */
    public static volatile String appInstanceId;
    /** True while a load is running. */
    public static volatile boolean loading;

    private ObfuscatedAccountId() {
    }
}
