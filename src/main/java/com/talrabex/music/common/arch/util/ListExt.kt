/*
 * Extension helpers that insert, move, replace, slice, copy and filter lists, several of them
 * mutating the receiver in place. The functions share no state; findSynchronized alone takes a
 * lock, the receiver by default, so its lookup can be serialized with other code that synchronizes
 * on that object.
 */
package com.talrabex.music.common.arch.util

import kotlin.math.min

fun <T> MutableList<T>.addFirstCanEmpty(element: T) {
    if (this.isEmpty()) this.add(element) else this.add(0, element)
}

/**
 * Returns null without inserting when the list is empty, letting callers branch with ?:.
 */
fun <T> MutableList<T>.addFirstIfNotEmpty(element: T): Unit? {
    if (this.isEmpty()) {
        return null
    }

    this.add(0, element)
    return Unit
}

fun <T> MutableList<T>.addOrMoveToBack(element: T): Boolean {
    // Returns false and changes nothing if the element occurs more than once; otherwise the one
    // existing copy, if any, is removed so the element ends up last, exactly once.
    if (this.count { it == element } > 1) return false

    val originalIndex = this.indexOf(element)

    if (originalIndex != -1) {
        this.removeAt(originalIndex)
    }

    this.add(element)
    return true
}

fun <T : Any> List<T>.append(item: T): List<T> {
    return this.toMutableList().also { it.add(item) }
}

inline fun <reified T> List<*>.firstInstance(): T = first { it is T } as T

inline fun <reified T> List<*>.firstInstanceOrNull(): T? = firstOrNull { it is T } as T?

fun <T> Iterable<T>.findSynchronized(lock: Any = this, predicate: (T) -> Boolean): T? {
    return synchronized(lock) {
        return@synchronized firstOrNull(predicate)
    }
}

inline fun <T> MutableList<T>.moveToIndex(index: Int, predicate: (T) -> Boolean): MutableList<T> {
    val targetIndex = indexOfFirst(predicate)
    if (targetIndex >= 0 && targetIndex != index) {
        // removeAt runs first, so index applies to the shortened list: moving c in [a, b, c] to 0
        // gives [c, a, b].
        add(index, removeAt(targetIndex))
    }
    return this
}

fun <T> MutableList<T>.removeLast(): T? {
    if (isEmpty()) return null
    return removeAt(size - 1)
}

/**
 * From index onward, every element matching predicate is removed, then newList is appended at the
 * end rather than at index: [1, 2, 3, 4].replace(2, [9]) leaves [1, 2, 9] and returns [3, 4].
 */
fun <T> MutableList<T>.replace(index: Int, newList: List<T>, predicate: (T) -> Boolean = { true }): List<T> {
    if (index < 0) return emptyList()
    if (size - index < 0) return emptyList()

    val removedItems: MutableList<T> = mutableListOf()
    val iterator = listIterator(index)
    while (iterator.hasNext()) {
        val bean = iterator.next()
        if (predicate(bean)) {
            iterator.remove()
            removedItems.add(bean)
        }
    }

    this.addAll(newList)
    return removedItems
}

fun <T> List<T>.split(splitSize: Int): List<List<T>> {
    val size = size
    val list = mutableListOf<List<T>>()
    var skipCount = 0

    while (skipCount < size) {
        // The last chunk may be shorter: 5 items split by 2 give sizes 2, 2 and 1, each a subList
        // view of the receiver.
        val actualSkipCount = min(size - skipCount, splitSize)
        val startIndex = skipCount
        val endIndex = skipCount + actualSkipCount
        list.add(subList(startIndex, endIndex))
        skipCount = endIndex
    }
    return list
}

fun <T> List<T>.take(offset: Int, count: Int): List<T> {
    require(offset >= 0) { "Requested element offset $offset is less than zero." }
    require(count >= 0) { "Requested element count $count is less than zero." }

    // Create a new ArrayList with the specified count as capacity
    val result = ArrayList<T>(count)

    for (i in offset until offset + count) {
        // Stop at the first element that is out of bounds or null
        result.add(this.elementAtOrNull(i) ?: break)
    }

    return result
}

inline fun <T> List<T>.takeLastFrom(index: Int): List<T>? {
    // Returns a subList view, or null once index reaches size.
    if (index >= size) return null
    return subList(index, size)
}

inline fun <T> List<T>.toArrayList(): ArrayList<T> {
    // An ArrayList receiver is returned as is, so later changes reach the original.
    if (this is ArrayList<T>) return this
    val arrayList = ArrayList<T>()
    arrayList.addAll(this)
    return arrayList
}

inline fun <T : Any> T.toList(): List<T> {
    return listOf(this)
}

inline fun <T> MutableList<T>.replace(operator: (T) -> T) {
    for (index in indices) {
        set(index, operator(get(index)))
    }
}

fun <T : Any> List<T?>.filterNotNull(predicate: (T) -> Boolean): List<T> {
    return filterNotNullTo(ArrayList(), predicate)
}

private fun <T : Any> List<T?>.filterNotNullTo(destination: MutableList<T>, predicate: (T) -> Boolean): List<T> {
    for (element in this) {
        if (element != null && predicate(element)) {
            destination.add(element)
        }
    }
    return destination
}

fun <T : Any> List<T>.filterOrReturnOriginal(predicate: (T) -> Boolean): List<T> {
    val copyList = ArrayList<T>()
    forEach {
        if (predicate(it)) {
            copyList.add(it)
        }
    }

    // When nothing matches, the receiver comes back unfiltered rather than as an empty list.
    return if (copyList.isNotEmpty()) copyList else this
}

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.cloneList(): List<T> {
    return if (this is ArrayList<*>) {
        this.clone() as List<T>
    } else {
        val arrayList = ArrayList<T>()
        arrayList.addAll(this)
        arrayList
    }
}
