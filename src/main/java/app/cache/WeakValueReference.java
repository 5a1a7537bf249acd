/*
 * Weak reference to a CacheValue whose matching and equality compare the referents by id rather
 * than by identity.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.model.CacheValue;

class WeakValueReference extends WeakReference<CacheValue> {
    boolean matches(Object value) {
        CacheValue cv = get();

        // False when the referent has been collected or the argument is not a CacheValue; the two
        // ids are compared null-safely.
        return value instanceof CacheValue && cv != null && Objects.equals(cv.getId(), ((CacheValue) value).getId());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WeakReference)) return false;

        WeakReference weakReference = (WeakReference) obj;
        CacheValue cv = get();
        Object val = weakReference.get();

        // Equal to any WeakReference whose referent, like this one's, is a live CacheValue with
        // the same id. Once this referent is collected, the reference is not equal even to itself.
        return cv != null && val instanceof CacheValue && cv.getId().equals(((CacheValue) val).getId());
    }

    WeakValueReference(CacheValue value) {
        super(value);
    }

    public boolean isCleared() {
        return get() == null;
    }

    @Override
    public int hashCode() {
        return get() != null ? get().hashCode() : 0;
    }

    public interface ValueReferenceFactory {
        WeakValueReference createReference(CacheValue value);
    }
}
