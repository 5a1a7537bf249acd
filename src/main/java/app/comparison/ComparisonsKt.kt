package app.comparison

/**
 * Compares two nullable [Comparable] values, treating `null` as less than any non-null value.
 */
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identical references, including two nulls, are equal without calling compareTo.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // The bound Comparable<*> gives no usable compareTo, so the cast is needed; mismatched runtime
    // types can still throw ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}


/** Returns a [Comparator] that compares [Comparable] objects in natural order. */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
