/*
 * Extension helpers for Kotlin lists: front insertion, move-to-back, copying, null-aware
 * filtering, lock-guarded search, chunking and windowed copies. Each function works only on its
 * receiver and keeps no state between calls. MutableList helpers change the receiver in place;
 * List helpers return a new list unless noted.
 */
package com.talrabex.player.impl.util

/**
 * 添加到第一个，如果空，则直接添加
 */
internal fun <T> MutableList<T>.addFirstCanEmpty(element: T) {
    if (isEmpty()) add(element) else add(0, element)
}

/**
 * 添加到第一个，如果空，则不添加
 */
internal inline fun <T> MutableList<T>.addFirstIfNotEmpty(element: T): Unit? {
    // Returns null without inserting on an empty list so callers can chain with ?:, and Unit after
    // inserting.
    if (isEmpty()) {
        return null
    }
    add(0, element)
    return Unit
}

internal fun <T> MutableList<T>.addOrMoveToBack(element: T): Boolean {
    // With more than one copy it returns false and changes nothing; otherwise the one copy moves
    // to the end, e.g. [a,b,c] with a gives [b,c,a].
    val count = count { it == element }
    if (count > 1) {
        return false
    }
    val index = indexOf(element)
    if (index != -1) {
        removeAt(index)
    }
    add(element)
    return true
}

fun <T : Any> List<T>.append(item: T): List<T> {
    return toMutableList().apply { add(item) }
}

fun <T> List<T>.cloneList(): List<T> {
    // ArrayList.clone gives a shallow copy, so elements are shared with the receiver.
    return if (this is ArrayList) {
        (this as ArrayList<*>).clone() as List<T>
    } else {
        ArrayList<T>().apply { addAll(this@cloneList) }
    }
}

/**
 * 过滤掉空元素，返回符合过滤条件的元素组成的新列表
 */
fun <T : Any> List<T?>.filterNotNull(predicate: (T) -> Boolean): List<T> {
    return filterNotNullTo(ArrayList(), predicate)
}

private fun <T : Any> List<T?>.filterNotNullTo(
    destination: MutableList<T>,
    predicate: (T) -> Boolean
): List<T> {
    for (element in this) if (element != null && predicate(element)) destination.add(element)
    return destination
}

fun <T> List<T>.filterOrReturnOriginal(predicate: (T) -> Boolean): List<T> {
    val filterList = ArrayList<T>()
    forEach {
        if (predicate(it)) {
            filterList.add(it)
        }
    }
    // When nothing matches, the receiver itself is returned rather than an empty list.
    return filterList.takeIf { it.isNotEmpty() } ?: this
}

inline fun <T> Iterable<T>.findSynchronized(
    lock: Any = this,
    predicate: (T) -> Boolean
): T? {
    // The lock is held for the whole scan and defaults to the receiver.
    synchronized(lock) {
        for (element in this) if (predicate(element)) return element
        return null
    }
}

/**
 * 获取指定类型的第一个实例
 */
inline fun <reified T> List<Any?>.firstInstance(): T {
    return first { it is T } as T
}

/**
 * 获取指定类型的第一个实例
 */
inline fun <reified T> List<Any?>.firstInstanceOrNull(): T? {
    return find { it is T } as T?
}

inline fun <T> MutableList<T>.moveToIndex(index: Int, predicate: (T) -> Boolean): MutableList<T> {
    val indexOfFirst = indexOfFirst(predicate)
    if (indexOfFirst < 0 || indexOfFirst == index) return this
    // The target index applies after removal: moving c to 0 in [a,b,c] removes index 2 and inserts
    // at 0, giving [c,a,b].
    add(index, removeAt(indexOfFirst))
    return this
}

fun <T> MutableList<T>.removeLast(): T? =
    if (isEmpty()) null else removeAt(lastIndex)

/**
 * 移除从[startSwapIndex]到结束中符合[predicate]的元素，返回被移除的元素.
 *
 * 数组[newList]的所有元素被添加到列表末尾.
 *
 */
internal inline fun <T> MutableList<T>.replace(
    startSwapIndex: Int,
    newList: List<T>,
    predicate: (T) -> Boolean = { _ -> true }
): List<T> {
    if (startSwapIndex < 0) return emptyList()
    val restSize = size - startSwapIndex
    // A start equal to size removes nothing but still appends newList; a start past size returns
    // early without appending.
    if (restSize < 0) return emptyList()
    val swappedElements = ArrayList<T>()
    // Iterator removal keeps the traversal valid while deleting; [a,b,c] from 1 with the default
    // predicate returns [b,c] and leaves [a] plus newList.
    listIterator(startSwapIndex).apply {
        while (hasNext()) {
            val oldElement = next()
            if (predicate(oldElement)) {
                remove()
                swappedElements.add(oldElement)
            }
        }
    }
    addAll(newList)
    return swappedElements
}

fun <T> List<T>.split(splitSize: Int): List<List<T>> {
    val size = this.size
    val splitList = ArrayList<List<T>>()
    var start = 0
    while (start < size) {
        // Chunks are subList views of the receiver; size 5 with splitSize 2 gives [0,2), [2,4) and
        // [4,5).
        val end = minOf((size - start), splitSize) + start
        splitList.add(subList(start, end))
        start = end
    }
    return splitList
}

/**
 * 替换集合
 */
inline fun <T> MutableList<T>.replace(operator: (T) -> T) = forEachIndexed { i, v -> this[i] = operator(v) }

/**
 * 截取子集合
 * @param startIndex 开始位置
 * @param endIndex 结束位置（不包含）
 */
fun <T> List<T>.subNewList(startIndex: Int, endIndex: Int): List<T> {
    return ArrayList(subList(startIndex, endIndex))
}

inline fun <T> List<T>.take(offset: Int, count: Int): List<T> {
    require(offset >= 0) { "Requested element offset $offset is less than zero." }
    require(count >= 0) { "Requested element count $count is less than zero." }
    val list = ArrayList<T>(count)
    val end = offset + count
    for (i in offset until end) {
        // Copying ends at the list end or at the first null element; size 5, offset 3, count 4
        // yields elements 3 and 4.
        list.add(getOrNull(i) ?: break)
    }
    return list
}

/**
 * 转换为ArrayList
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    // An ArrayList receiver is returned as is, so changes to the result change the receiver.
    if (this is ArrayList<T>) {
        return this
    }
    val result = ArrayList<T>()
    result.addAll(this)
    return result
}

inline fun <T : Any> T.toList(): List<T> {
    return listOf(this)
}
