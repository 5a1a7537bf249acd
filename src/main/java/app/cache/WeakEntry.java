/*
 * Read-only map entry that pairs a key with a weak reference to its value. getValue reads through
 * that reference, so it returns null once the value has been collected.
 */
package app.cache;

import java.util.Map;

import app.model.CacheValue;

class WeakEntry implements Map.Entry<String, CacheValue> {
    private final String key;
    private final WeakValueReference reference;

    WeakEntry(String key, WeakValueReference reference) {
        this.key = key;
        this.reference = reference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof WeakEntry)) return false;

        WeakEntry entry = (WeakEntry) o;

        // Entries are equal only when their keys match and both references still hold values whose
        // ids match, as WeakValueReference.equals decides.
        return !(!key.equals(entry.getKey()) || !reference.equals(entry.reference));
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + reference.hashCode();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public CacheValue getValue() {
        return reference.get();
    }

    @Override
    public CacheValue setValue(CacheValue value) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
