/*
 * getId should stay the same for an object's lifetime, or cache lookups stop finding it.
 */
package app.model;

/**
 * A value held in the weak-value cache; entries are matched by this id rather than by identity.
 */
public interface CacheValue {
  String getId();
}
