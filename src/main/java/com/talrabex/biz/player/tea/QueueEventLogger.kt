/*
 * Turns queue combinable events into typed performance events, then either logs them at once or
 * saves them in a keyed cache. Both public methods call getEvent and read the event context of the
 * play source. When both exist, the typed event goes to the logger or cache logger bound to that
 * context. Otherwise the raw event name and content go to a fallback path. No state is kept
 * between calls.
 */
package com.talrabex.biz.player.tea

import org.json.JSONObject
import com.talrabex.biz.player.tea.performance.queue.QueueLoadEndEvent
import com.talrabex.biz.player.tea.performance.queue.QueueLoadStartEvent
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.tea.logger.cache.getCacheLogger
import com.talrabex.music.common.idl.player.queue.asBasePlaySource
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.queue.QueueCombinableEvent
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext
import com.talrabex.player.api.tea.queue.end.QueueLoadEndEventContext
import com.talrabex.player.api.tea.queue.start.QueueLoadStartEventContext

class QueueEventLogger {


    /**
     * Any context that is not a QueuePerformanceEventContext gives null, which sends callers down
     * the raw-event fallback.
     */
    private fun getEvent(event: QueueCombinableEvent): BaseEvent? {
        val playSource = event.playSource
        val context = event.context
        when (context) {
            is QueuePerformanceEventContext -> {
                return getQueuePerformanceEvent(playSource, context)
            }
            else -> {
                return null
            }
        }
    }

    private fun getQueuePerformanceEvent(playSource: PlaySource, context: QueuePerformanceEventContext): BaseEvent? {
        // Only load start and load end contexts become typed events. Any other performance context
        // gives null, skips the fill step and is reported raw.
        val queueEvent = when (context) {
            is QueueLoadStartEventContext -> {
                QueueLoadStartEvent(
                    isFirst = context.isFirst,
                    requestMethod = context.requestMethod,
                    localUniqueRequestId = context.localUniqueRequestId,
                    triggerType = context.triggerType,
                    isDailyFirst = context.isDailyFirst,
                    leftPlayableCount = context.leftPlayableCount
                ).apply {
                    // mode is not a constructor parameter, so it is copied after construction.
                    mode = context.mode
                }
            }
            is QueueLoadEndEventContext -> {
                // End events always carry a fromPlayPageShowDuration of 0, whatever the context
                // holds.
                QueueLoadEndEvent(
                    isFirst = context.isFirst,
                    requestMethod = context.requestMethod,
                    localUniqueRequestId = context.localUniqueRequestId,
                    isSuccess = context.isSuccess,
                    dataSource = context.dataSource,
                    errorCode = context.errorCode,
                    duration = context.duration,
                    audioNum = context.audioNum,
                    startPlayableOffset = context.startPlayableOffset,
                    loadStrategy = context.loadStrategy,
                    triggerType = context.triggerType,
                    isDailyFirst = context.isDailyFirst,
                    replacedPlayableCount = context.replacedPlayableCount,
                    fromPlayPageShowDuration = 0L,
                    leftPlayableCount = context.leftPlayableCount
                ).apply {
                    requestId = context.requestId
                    mode = context.mode
                }
            }
            else -> {
                null
            }
        }
        // Copies the shared performance fields from the context onto the built event. This is
        // skipped when no event was built.
        queueEvent?.fillPerformanceEventContext(context)
        return queueEvent
    }

    fun logEvent(event: QueueCombinableEvent) {
        val playSource = event.playSource
        val realEvent = getEvent(event)
        val eventContext = playSource.asBasePlaySource()?.eventContext
        // Fallback: the raw name and content go to the applog client from allSingleton. If that
        // lookup gives no ICommonApplogClient, the event is dropped without notice.
        if (realEvent == null || eventContext == null) {
            (allSingleton.get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.reportEvent(
                event.eventName, event.eventContent
            )
        } else {
            getLogger(eventContext).logEvent(realEvent)
        }
    }

    fun saveEvent(key: String, event: QueueCombinableEvent) {
        val playSource = event.playSource
        val realEvent = getEvent(event)
        val eventContext = playSource.asBasePlaySource()?.eventContext
        if (realEvent == null || eventContext == null) {
            // With no typed event or no context, the raw event is cached under the ROOT context.
            // An empty JSONObject takes the place of null content.
            getCacheLogger(EventContext.CREATOR.ROOT).saveEvent(
                key,
                event.eventName,
                event.eventContent ?: JSONObject()
            )
        } else {
            // The typed event is stored under the caller's key in the cache logger for the play
            // source's context.
            getCacheLogger(eventContext).saveEvent(key, realEvent)
        }
    }
}
