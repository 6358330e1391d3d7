package com.talrabex.music.common.arch.tea.logger

import com.talrabex.music.common.idl.tea.BaseEvent
import org.json.JSONObject

/**
 * Calls may return before the event is written, as DelegateTeaLogger only queues it.
 */
interface ITeaLogger {
    /**
     * log event
     *
     * @param event Event need log
     */
    fun logEvent(event: BaseEvent)

    /**
     * Log event by name with its params
     *
     * @param eventName Event name
     * @param param Event param
     */
    fun logEvent(eventName: String, param: JSONObject)
}
