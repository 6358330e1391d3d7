/*
 * Routes event calls to the right backend. Typed events go to the logger for their context, and
 * keyed save and delete calls go to the cache logger. Delete and the JSON save create a fresh
 * EventContext instead of taking one from the caller. The name-plus-JSON report is handed to the
 * registered ICommonApplogClient singleton.
 */
package com.talrabex.music.biz.common.impl.tea

import com.talrabex.music.biz.common.api.tea.IEventService
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.tea.logger.cache.getCacheLogger
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

object EventService : IEventService {
    override fun deleteEvent(key: String) {
        getCacheLogger(EventContext.CREATOR.create()).deleteEvent(key)
    }

    override fun reportEvent(eventContext: EventContext, event: BaseEvent) {
        getLogger(eventContext).logEvent(event)
    }

    override fun saveEvent(key: String, eventContext: EventContext, event: BaseEvent) {
        getCacheLogger(eventContext).saveEvent(key, event)
    }

    /**
     * If no ICommonApplogClient is registered, or the stored object has another type, the event is
     * dropped without an error.
     */
    override fun reportEvent(eventName: String, eventContent: JSONObject?) {
        (getAllSingleton().get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.reportEvent(eventName, eventContent)
    }

    override fun saveEvent(key: String, eventName: String, eventContent: JSONObject) {
        getCacheLogger(EventContext.CREATOR.create()).saveEvent(key, eventName, eventContent)
    }
}
