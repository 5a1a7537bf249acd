/*
 * Orders Comparable values by each value's own compareTo; reversing it returns the reverse-order
 * singleton.
 */
package app.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
