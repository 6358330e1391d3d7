/*
 * Builds loggers from an EventContext: every call here, logEvent and the logger property included,
 * creates a new DefaultTeaLogger for that context.
 */
package com.talrabex.music.common.arch.tea.logger

import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

class DefaultTeaLogger(eventContext: EventContext) : BaseTeaLogger(eventContext)

fun EventContext.getLogger(): ITeaLogger = DefaultTeaLogger(this)
/**
 * Both getLogger forms would share one JVM signature, so this one is renamed.
 */
@JvmName("getLoggerOf")
fun getLogger(eventContext: EventContext): ITeaLogger = eventContext.getLogger()
fun EventContext.logEvent(event: BaseEvent) = getLogger().logEvent(event)
fun EventContext.logEvent(eventName: String, param: JSONObject) = getLogger().logEvent(eventName, param)

@get:JvmName("loggerOf")
val EventContext.logger: ITeaLogger
    get() = getLogger()
