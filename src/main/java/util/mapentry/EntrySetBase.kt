package util.mapentry

/**
 * Base for a set of map entries that checks membership with [matchesEntry]
 * and removes entries with [removeEntry].
 */
abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

  /**
   * Decides membership for contains.
   */
  abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean
  /**
   * Takes star-projected entries so removal can accept any entry type.
   */
  abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

  /**
   * Final so subclasses cannot bypass matchesEntry and removeEntry.
   */
  final override fun contains(element: E): Boolean =
      matchesEntry(element)

  final override fun remove(element: E): Boolean =
      removeEntry(element)
}
