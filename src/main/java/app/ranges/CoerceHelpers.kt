package app.ranges

internal open class CoerceHelpers : RangesBase() {
  /**
   * These live in the companion so the top-level extensions can call them without an instance.
   */
  companion object {

    // region coerceAtLeast
    fun coerceAtLeast(value: Int, minimumValue: Int): Int {
      return if (value < minimumValue) minimumValue else value
    }

    /**
     * Ensures that this value is greater than or equal to the specified [minimumValue].
     *
     * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
     */
    fun coerceAtLeast(value: Long, minimumValue: Long): Long {
      return if (value < minimumValue) minimumValue else value
    }

    /**
     * A NaN value is returned unchanged, since every comparison with NaN is false.
     */
    fun coerceAtLeast(value: Float, minimumValue: Float): Float {
      return if (value < minimumValue) minimumValue else value
    }
    // endregion

    // region coerceAtMost
    fun coerceAtMost(value: Int, maximumValue: Int): Int {
      return if (value > maximumValue) maximumValue else value
    }

    /**
     * Ensures that this value is less than or equal to the specified [maximumValue].
     *
     * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
     */
    fun coerceAtMost(value: Long, maximumValue: Long): Long {
      return if (value > maximumValue) maximumValue else value
    }

    /**
     * Ensures that this value is less than or equal to the specified [maximumValue].
     *
     * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
     */
    fun coerceAtMost(value: Float, maximumValue: Float): Float {
      // A NaN value is returned unchanged, since every comparison with NaN is false.
      return if (value > maximumValue) maximumValue else value
    }
    // endregion

    // region coerceIn
    /**
     * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
     *
     * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
     */
    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
      // Equal bounds are allowed and return that bound; only minimum > maximum throws. Example:
      // (15, 0, 10) gives 10, (-4, 0, 10) gives 0.
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}.")
      return when {
        value < minimumValue -> minimumValue
        value > maximumValue -> maximumValue
        else -> value
      }
    }

    /**
     * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
     *
     * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
     */
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
      // Same rule as the Int overload: throws only when minimumValue > maximumValue.
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}.")
      return when {
        value < minimumValue -> minimumValue
        value > maximumValue -> maximumValue
        else -> value
      }
    }

    /**
     * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
     *
     * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
     */
    fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
      // A NaN bound makes this check false, so no exception is thrown; a NaN value passes through
      // unchanged.
      if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}.")
      return when {
        value < minimumValue -> minimumValue
        value > maximumValue -> maximumValue
        else -> value
      }
    }
    // endregion

    /**
     * Creates a progression from [start] up to, but not including, [to] with step 1.
     */
    fun until(start: Int, to: Int): IntProgression =
            if (to <= Int.MIN_VALUE) IntProgression.fromClosedRange(0, -1, 1) else IntProgression.fromClosedRange(start, to - 1, 1)

    /**
     * Creates a range from [start] up to and including [to].
     */
    fun rangeTo(start: Int, to: Int): IntRange2 =
            IntRange2(start, to)

  }
}
