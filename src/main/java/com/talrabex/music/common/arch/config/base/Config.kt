/*
 * Contract for a keyed, typed setting: read and set its value, list selectable options, register
 * change listeners and copy from another storage.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

interface Config<T> {
    fun key(): String

    fun candidates(): List<Option<T>>

    fun value(): T?

    fun setValue(value: T, needNotifyChange: Boolean = true)

    fun addOnValueChangeListener(invokeImmediately: Boolean, listener: ((T) -> Unit))

    fun removeListener(listener: (T) -> Unit)

    fun copyFromStorage(src: ICommonStorage)

    fun description() = ""
}
