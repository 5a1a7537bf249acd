package app.pool;

/**
 * {@link StateVerifier} is used to verify an object's state.
 */
public abstract class StateVerifier {

    private StateVerifier() {
        // Prevents external subclasses.
    }

    /**
     * Creates a new {@link StateVerifier}.
     */
    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }

    /**
     * Throws if the object has been released and not yet reacquired.
     */
    public abstract void throwIfReleased();

    /**
     * Used by the pool to indicate that an object has been acquired or released.
     */
    abstract void setRecycled(boolean isReleased);

    private static class DefaultStateVerifier extends StateVerifier {

        /**
         * Volatile so that a release on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean released;

        DefaultStateVerifier() {
            super();
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.released = isRecycled;
        }

        @Override
        public void throwIfReleased() {
            // Only the latest setRecycled call counts; acquiring again clears the flag.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
