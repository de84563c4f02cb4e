package pool;

/**
 * Makes a new object for an {@link ObjectPool} that has none spare.
 */
public interface PoolFactory<T> {
    T create();
}
