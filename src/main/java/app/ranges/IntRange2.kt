package app.ranges

class IntRange2(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val endInclusive: Int
        get() = last

    override val start: Int
        get() = first

    override fun contains(value: Int): Boolean {
        return first <= value && value <= last
    }

    /**
     * Checks if the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal regardless of bounds, e.g. 5..3 equals 1..0.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange2 && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Empty ranges share -1 so the hash agrees with equals. Example: 2..7 hashes to 31 * 2 + 7 =
     * 69.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
      fun empty(): IntRange2 = EMPTY
      /** An empty range of values of type Int. */
      private val EMPTY = IntRange2(1, 0)
    }
}
