/*
 * Helpers that cache a BaseEvent through a fresh CommonCacheTeaLogger per call; the one-argument
 * form keys it by eventName.
 */
@file:JvmName("CommonCacheTeaLoggerKt")

package com.talrabex.music.common.arch.tea.logger.cache

import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext

fun getCacheLogger(eventContext: EventContext): ICacheTeaLogger = CommonCacheTeaLogger(eventContext)

fun EventContext.saveEvent(event: BaseEvent) {
    saveEvent(event.eventName, event)
}

fun EventContext.saveEvent(key: String, event: BaseEvent) {
    getCacheLogger(this).saveEvent(key, event)
}
