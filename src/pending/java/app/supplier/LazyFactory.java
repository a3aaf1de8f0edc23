package app.supplier;

import common.ObjectHolder;

import pools.BoundedPool;

import scheduling.DefaultScheduler;

/**
 * Builds holders from a bounded pool, a {@link Supplier} and the shared scheduler.
 */
public abstract class LazyFactory {

    /** Shared by every holder the factory produces. */
    public static final DefaultScheduler defaultScheduler = new DefaultScheduler();

    /**
     * bound sizes the new pool. Every holder shares the one static scheduler.
     */
    public static ObjectHolder create(int bound, Supplier restorer) {
        return new ObjectHolder(new BoundedPool(bound), restorer, defaultScheduler);
    }
}
