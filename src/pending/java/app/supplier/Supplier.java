package app.supplier;

/**
 * Supplies a value on demand.
 */
public interface Supplier {

    /** Returns the supplied value. */
    Object get();
}
