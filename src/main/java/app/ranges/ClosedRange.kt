/*
 * An inclusive range of comparable bounds; a start above the end makes it empty.
 */
package app.ranges

interface ClosedRange<T : Comparable<T>> {
  val start: T

  val endInclusive: T

  fun contains(value: T): Boolean = value >= start && value <= endInclusive

  fun isEmpty(): Boolean = start > endInclusive
}
