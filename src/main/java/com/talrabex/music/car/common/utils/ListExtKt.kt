/*
 * Returns the first match while holding lock, which defaults to the iterable itself.
 */
package com.talrabex.music.car.common.utils

inline fun <T> Iterable<T>.findSynchronized(lock: Any = this, predicate: (T) -> Boolean): T? =
    synchronized(lock) { firstOrNull(predicate) }
