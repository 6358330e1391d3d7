/*
 * Wraps any value, null included, in a non-null holder; RxJava 2 rejects null items.
 */
package com.talrabex.music.common.arch.rxjava

class ValueWrapper<T>(val value: T)

fun <T> T.valueWrapper() = ValueWrapper(this)
