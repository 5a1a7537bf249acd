/*
 * Backs a Map with a HashMap from string keys to weak references, so a listed value can still be
 * collected. isEmpty, size, put and remove sweep out references whose value is gone. get,
 * containsKey, containsValue, keySet and clear use the backing map without sweeping. entrySet and
 * values build new collections that hold only live values.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.model.CacheValue;

/**
 * Map whose values are held only weakly; entries whose value was collected are dropped.
 */
public class WeakValueMap implements Map<String, CacheValue> {
    /**
     * Makes every stored reference. The package-private constructor accepts any factory, while the
     * public one wraps values in plain WeakValueReference.
     */
    private final WeakValueReference.ValueReferenceFactory referenceFactory;
    private final HashMap<String, WeakValueReference> references = new HashMap<>();

    public WeakValueMap() {
        this(new WeakValueReference.ValueReferenceFactory() {
            @Override
            public WeakValueReference createReference(CacheValue value) {
                return new WeakValueReference(value);
            }
        });
    }

    WeakValueMap(WeakValueReference.ValueReferenceFactory referenceFactory) {
        this.referenceFactory = referenceFactory;
    }

    /**
     * Walks the backing map with its own iterator, so entries can be removed during the loop
     * without a ConcurrentModificationException.
     */
    private void purgeCleared() {
        Iterator<Entry<String, WeakValueReference>> iterator = references.entrySet().iterator();

        while (iterator.hasNext()) {
            if (iterator.next().getValue().isCleared()) iterator.remove();
        }
    }

    @Override
    public boolean isEmpty() {
        purgeCleared();

        return references.isEmpty();
    }

    @Override
    public void clear() {
        references.clear();
    }

    @Override
    public int size() {
        purgeCleared();

        return references.size();
    }

    @Override
    public boolean containsKey(Object key) {
        // True only when the key is present and its value is still live; a collected value makes
        // this false even before any purge has run.
        return references.containsKey(key) && get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        for (WeakValueReference reference : references.values()) {
            if (reference.matches(value)) return true;
        }
        return false;
    }

    @Override
    public CacheValue get(Object key) {
        WeakValueReference reference = references.get(key);

        // Returns null both for an absent key and for a key whose value has already been
        // collected.
        return reference != null ? reference.get() : null;
    }

    @Override
    public CacheValue put(String key, CacheValue value) {
        // Replaces any earlier reference for the key, then purges; the old value is returned, or
        // null if the key was absent or its value was already collected.
        WeakValueReference previous = references.put(key, referenceFactory.createReference(value));
        // With the default factory, a null value gives a reference that is already cleared, so
        // this purge drops the key at once.
        purgeCleared();

        return previous != null ? previous.get() : null;
    }

    @Override
    public CacheValue remove(Object key) {
        // Removes the key before purging, so this key's reference is still in hand for reading the
        // old value afterwards.
        WeakValueReference reference = references.remove(key);

        purgeCleared();

        return reference != null ? reference.get() : null;
    }

    @Override
    public void putAll(Map<? extends String, ? extends CacheValue> m) {
        for (Entry<? extends String, ? extends CacheValue> entry : m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<String> keySet() {
        // Returns the backing map's key view, which can still hold keys whose values were
        // collected since the last purge.
        return references.keySet();
    }

    @Override
    public Collection<CacheValue> values() {
        Collection<CacheValue> values = new ArrayList<>();
        for (WeakValueReference reference : references.values()) {
            if (!reference.isCleared()) values.add((CacheValue) reference.get());
        }

        return values;
    }

    @Override
    public Set<Entry<String, CacheValue>> entrySet() {
        // Builds a new set on each call; removing from it leaves the backing map unchanged.
        Set<Entry<String, CacheValue>> entries = new HashSet<>();

        for (Entry<String, WeakValueReference> entry : references.entrySet()) {
            WeakValueReference reference = entry.getValue();

            if (!reference.isCleared()) {
                CacheValue value = (CacheValue) reference.get();
                // each returned entry gets its own reference to the value
                WeakValueReference clonedReference = referenceFactory.createReference(value);
                entries.add(new WeakEntry(entry.getKey(), clonedReference));
            }
        }

        return entries;
    }
}
