package app.pool;

import android.util.Log;

import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory utilities for creating object pools with optional state verification and resetting on release.
 */
public final class ObjectPools {

    /**
     * One shared no-op resetter. It keeps no state, so noopResetter can hand it out for any
     * element type through an unchecked cast.
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing
        }
    };

    /**
     * Create a pool with a ResettingPool
     */
    private static <T extends Poolable> Pool<T> createPool(Pool<T> pool, PoolObjectFactory<T> factory) {
        // Only the reset step is skipped. ResettingPool still flips the state verifier flag of
        // Poolable objects.
        return createPoolWithResetter(pool, factory, ObjectPools.<T>noopResetter());
    }

    /**
     * Creates a pool with a ResettingPool
     */
    private static <T> Pool<T> createPoolWithResetter(Pool<T> pool, PoolObjectFactory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noopResetter() {
        // The unchecked cast cannot fail at use, since reset never touches its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * Creates a pool of the given size for poolable objects built by the given factory.
     */
    public static <T extends Poolable> Pool<T> createSimplePool(int size, final PoolObjectFactory<T> factory) {
        // SimplePool throws IllegalArgumentException for a size of zero or less.
        Pool<T> pool = new Pools.SimplePool<>(size);
        return createPool(pool, factory);
    }

    /**
     * Create a pool of ArrayList objects that holds at most 20 lists.
     */
    public static <T> Pool<List<T>> createListPool() {
        return createListPoolWithCapacity(20);
    }

    /**
     * Create a pool of ArrayList objects that holds at most the given number of lists.
     * Lists are cleared when released.
     */
    public static <T> Pool<List<T>> createListPoolWithCapacity(final int size) {
        return createPoolWithResetter(new Pools.SimplePool<List<T>>(size),
                new PoolObjectFactory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                }, new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Clearing on release means every acquired list starts empty, whether it
                        // was reused or newly created.
                        object.clear();
                    }
                });
    }


    /**
     * Represents a factory class to instantiate a poolable object.
     */
    public interface PoolObjectFactory<T> {

        /**
         * Creates a new instance.
         */
        T create();
    }

    /**
     * Represents an object that can check its state.
     */
    public interface Poolable {

        /**
         * Get a {@link StateVerifier} corresponding to this object.
         */
        StateVerifier getStateVerifier();
    }

    /**
     * Resets a pooled object before it goes back to the pool.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * A pool wrapper that creates missing objects with a factory, resets objects on release and
     * marks <code>Poolable</code> objects as released or acquired.
     */
    private static final class ResettingPool<T> implements Pool<T> {

        private final Pool<T> pool;
        private final PoolObjectFactory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, PoolObjectFactory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // The object is marked released before it is reset and pooled, so throwIfReleased
            // fails from here on, even if the pool then drops it.
            if (instance instanceof Poolable)
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            resetter.reset(instance);
            // Returns false when the pool is full; the instance is then discarded but stays reset
            // and marked released. SimplePool throws if the instance is already pooled.
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            // Null means the pool is empty, so the factory supplies a new object.
            T result = pool.acquire();

            if (result == null) {
                result = factory.create();

                // Logs only when verbose logging is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Cleared for both reused and fresh objects, so every acquired object starts
            // unreleased.
            if (result instanceof Poolable)
                ((Poolable) result).getStateVerifier().setRecycled(false);

            return result;
        }
    }
}
