/*
 * Supplies a new, empty WeakValueMap on every get(). The factory itself is one shared instance,
 * which the nested holder class creates on the first getInstance() call.
 */
package app.cache;

public final class WeakValueMapFactory implements dagger.internal.Factory<WeakValueMap> {
    @Override
    public WeakValueMap get() {
        return newInstance();
    }

    public static WeakValueMapFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static WeakValueMap newInstance() {
        return new WeakValueMap();
    }

    private static final class InstanceHolder {
        private static final WeakValueMapFactory INSTANCE = new WeakValueMapFactory();
    }
}
