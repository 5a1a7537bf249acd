/*
 * Fixed-capacity buffer that keeps the most recent values and overwrites the oldest once full; get
 * and the iterator return them oldest first.
 */
package app.common

import java.util.concurrent.atomic.AtomicInteger

open class RingBuffer<T>(capacity: Int) : Iterable<T> {
    private val items: Array<Any?> = arrayOfNulls<Any?>(capacity)
    var size: Int = 0
        private set
    private var lastIndex: Int = -1

    open fun addLast(value: T) {
        // Wraps around, so with capacity 3, adding a, b, c and then d writes d over a in slot 0.
        lastIndex = (lastIndex + 1) % items.size
        items[lastIndex] = value
        if (size < items.size) size += 1
    }

    open operator fun get(i: Int): T {
        if (size == 0 || i >= size || i < 0) throw IndexOutOfBoundsException(i.toString())

        // Once full, logical index 0 is the slot after lastIndex, so in that example get(0)
        // returns b from slot 1.
        return if (size == items.size) {
            val offsetIndex = (startIndex() + i) % items.size
            items[offsetIndex] as T
        } else {
            items[i] as T
        }
    }

    private fun startIndex(): Int {
        return if (size != items.size) 0 else ((lastIndex + 1) % size)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val position = AtomicInteger(0)
        override fun hasNext(): Boolean = position.get() < size

        override fun next(): T {
            return get(position.getAndIncrement()) ?: throw NoSuchElementException()
        }
    }
}
