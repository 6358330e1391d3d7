/*
 * Wraps an IEventService and forwards each call to it unchanged. Only the two reportEvent
 * overloads pass through the enableDataReport switch, whose other branch logs the event at debug
 * level. Saving and deleting events go straight to the wrapped service whatever the switch holds.
 */
package com.talrabex.music.car.common.report

import com.talrabex.music.biz.common.api.tea.IEventService
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.env.CubeEnv
import com.talrabex.music.service.core.log.CubeLogger
import org.json.JSONObject

class EventServiceProxy(private val service: IEventService) : IEventService {
    companion object {
        const val TAG = "EventServiceProxy"
    }

    private val debug get() = CubeEnv.isDebug()

    private val enableDataReport get(): Boolean = true

    override fun deleteEvent(key: String) {
        service.deleteEvent(key)
    }

    override fun reportEvent(eventName: String, data: JSONObject?) {
        // enableDataReport is a computed getter, so this check runs again on every call instead of
        // reading a stored flag.
        if (enableDataReport) {
            service.reportEvent(eventName, data)
        } else {
            CubeLogger.d(TAG, "eventName:$eventName data:$data")
        }
    }

    /**
     * The two saveEvent overloads differ only in the shape of the event: a typed EventContext with
     * a BaseEvent, or a name with a JSON body.
     */
    override fun saveEvent(
        key: String,
        eventContext: EventContext,
        event: BaseEvent
    ) {
        service.saveEvent(key, eventContext, event)
    }

    override fun saveEvent(
        key: String,
        eventName: String,
        eventContent: JSONObject
    ) {
        service.saveEvent(key, eventName, eventContent)
    }

    override fun reportEvent(eventContext: EventContext, event: BaseEvent) {
        if (enableDataReport) {
            service.reportEvent(eventContext, event)
        } else {
            CubeLogger.d(TAG, "eventContext:$eventContext event:$event")
        }
    }
}
