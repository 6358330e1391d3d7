package com.talrabex.music.common.arch.tea.logger

import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

/**
* An interface to process an event.
 *
*/
interface IEventProcessor {
    /**
     * @param eventName Event name.
     * @param originEvent The original event, it will be [JSONObject] or [BaseEvent].
     * @param eventContext Logger context
     */
    fun onProcessEvent(eventName: String, resultEvent: JSONObject, originEvent: BaseEvent, eventContext: EventContext)

    /**
     * @param eventName Event name.
     * @param originEvent The original event, it will be [JSONObject] or [BaseEvent].
     * @param eventContext Event context.
     */
    fun onProcessEvent(eventName: String, resultEvent: JSONObject, originEvent: JSONObject, eventContext: EventContext)
}
