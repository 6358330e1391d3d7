/*
 * Yields values from first toward last by step and returns last exactly once. When first is
 * already past last for the step's direction, hasNext is false from the start. In that case next
 * is set to last, so nextInt throws NoSuchElementException.
 */
package app.ranges

import java.util.NoSuchElementException

import kotlin.collections.IntIterator

class IntProgressionIterator(
    first: Int,
    private val last: Int,
    private val step: Int
) : IntIterator() {
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            this.hasMore = false
        } else {
            next += step
        }
        return value
    }
}
