/*
 * Implements IPlayerEventLogger by routing player events either straight to the common applog
 * client or to type-specific helper loggers. Raw name/JSON calls and CompleteEvent go to the
 * ICommonApplogClient looked up in allSingleton. When that lookup does not yield a client, nothing
 * is sent. Queue-item, prerender and queue combinable events are handed to a new helper instance
 * per call, which builds and logs or caches the typed event. saveEvent caches under a caller-given
 * key, and deleteEvent removes a key through the root-context cache logger.
 */
package com.talrabex.biz.player.tea

import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.tea.logger.cache.getCacheLogger
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.tea.IPlayerEvent
import com.talrabex.player.api.tea.IPlayerEventLogger
import com.talrabex.player.api.tea.complete.CompleteEvent
import com.talrabex.player.api.tea.prerender.PrerenderCombinableEvent
import com.talrabex.player.api.tea.queue.QueueCombinableEvent
import com.talrabex.player.api.tea.queueitem.QueueItemCombinableEvent

import org.json.JSONObject

class PlayerEventLogger: IPlayerEventLogger {
    /**
     * Forwards name and params unchanged; if no client is registered the call does nothing.
     */
    override fun logEvent(eventName: String, params: JSONObject) {
        (allSingleton[ICommonApplogClient::class.java] as? ICommonApplogClient)?.reportEvent(eventName, params)
    }

    override fun reportLog(type: String, params: JSONObject) {
        (allSingleton[ICommonApplogClient::class.java] as? ICommonApplogClient)?.reportLog(type, params)
    }

    override  fun logEvent(event: IPlayerEvent) {
        // Checks run in this order, so an event matching several types takes the first branch. An
        // event of none of these four types is not logged.
        if (event is CompleteEvent) {
            (allSingleton[ICommonApplogClient::class.java] as? ICommonApplogClient)?.reportEvent(
                event.eventName,
                event.eventContent
            )
        } else if (event is QueueItemCombinableEvent) {
            QueueItemEventLogger().logEvent(event)
        } else if (event is PrerenderCombinableEvent) {
            PrerenderEventLogger().logEvent(event)
        } else if (event is QueueCombinableEvent) {
            QueueEventLogger().logEvent(event)
        }
    }

    override fun saveEvent(eventKey: String, event: IPlayerEvent) {
        if (event is QueueItemCombinableEvent) {
            QueueItemEventLogger().saveEvent(eventKey, event)
        } else if (event is PrerenderCombinableEvent) {
            PrerenderEventLogger().saveEvent(eventKey, event)
        } else if (event is QueueCombinableEvent) {
            QueueEventLogger().saveEvent(eventKey, event)
        } else {
            // Events of any other type are cached under the root context by raw name and content.
            // An empty JSON object is used when the content is null.
            getCacheLogger(EventContext.CREATOR.ROOT).saveEvent(
                key = eventKey,
                name = event.eventName,
                eventContent = event.eventContent ?: JSONObject()
            )
        }
    }

    /**
     * Deletes through the root-context cache logger.
     */
    override fun deleteEvent(eventKey: String) {
        getCacheLogger(EventContext.CREATOR.ROOT).deleteEvent(eventKey)
    }
}
