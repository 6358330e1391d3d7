/*
 * Kotlin-style extension operators and functions that forward to CoerceHelpers' companion helpers.
 * They clamp Int, Long and Float values and build Int ranges and half-open progressions. The
 * coerceIn overloads throw IllegalArgumentException when the minimum exceeds the maximum. Example:
 * 5.coerceIn(0, 3) returns 3, and 1 until 4 yields 1, 2, 3.
 */
package app.ranges

/**
 * A `to` of Int.MIN_VALUE gives an empty progression, so `to - 1` is never computed where it would
 * overflow.
 */
infix fun Int.until(to: Int): IntProgression {
  return CoerceHelpers.until(this, to)
}


operator fun Int.rangeTo(to: Int): IntRange2 {
  return CoerceHelpers.rangeTo(this, to)
}

fun Int.coerceAtLeast(minimumValue: Int): Int {
  return CoerceHelpers.coerceAtLeast(this, minimumValue)
}

fun Long.coerceAtLeast(minimumValue: Long): Long {
  return CoerceHelpers.coerceAtLeast(this, minimumValue)
}

fun Float.coerceAtLeast(minimumValue: Float): Float {
  return CoerceHelpers.coerceAtLeast(this, minimumValue)
}

fun Int.coerceAtMost(maximumValue: Int): Int {
  return CoerceHelpers.coerceAtMost(this, maximumValue)
}

fun Long.coerceAtMost(maximumValue: Long): Long {
  return CoerceHelpers.coerceAtMost(this, maximumValue)
}

fun Float.coerceAtMost(maximumValue: Float): Float {
  return CoerceHelpers.coerceAtMost(this, maximumValue)
}

fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
  return CoerceHelpers.coerceIn(this, minimumValue, maximumValue)
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
  return CoerceHelpers.coerceIn(this, minimumValue, maximumValue)
}

fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
  return CoerceHelpers.coerceIn(this, minimumValue, maximumValue)
}
