/*
 * Orders Comparable values descending by swapping the compareTo arguments; reversing it returns
 * the natural-order singleton.
 */
package app.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
