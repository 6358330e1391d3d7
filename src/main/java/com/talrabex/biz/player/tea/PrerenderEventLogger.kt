/*
 * Turns prerender combinable events into typed prerender analytics events, then logs or caches
 * them in the event context of the prerendered queue item. Both logEvent and saveEvent first map
 * the event's context to a BasePreRenderEvent with getEvent. They then look up the context of the
 * playable viewed as a base queue item. When both exist, the typed event goes to that context's
 * logger or cache logger. Otherwise the raw event name and content fall back to the applog client
 * or the root cache logger.
 */
package com.talrabex.biz.player.tea

import org.json.JSONObject
import com.talrabex.biz.player.tea.performance.prerender.BasePreRenderEvent
import com.talrabex.biz.player.tea.performance.prerender.PreRenderDiscardEvent
import com.talrabex.biz.player.tea.performance.prerender.PreRenderEndEvent
import com.talrabex.biz.player.tea.performance.prerender.PreRenderPlayedEvent
import com.talrabex.biz.player.tea.performance.prerender.PreRenderStartEvent
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.tea.logger.cache.getCacheLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.prerender.PrerenderCombinableEvent
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext
import com.talrabex.player.api.tea.prerender.discard.PrerenderDiscardEventContext
import com.talrabex.player.api.tea.prerender.end.PrerenderEndEventContext
import com.talrabex.player.api.tea.prerender.played.PrerenderPlayedEventContext
import com.talrabex.player.api.tea.prerender.start.PrerenderStartEventContext

internal class PrerenderEventLogger {

  /**
   * The fallback path is taken when the context is not a known prerender type or the playable is
   * not a base queue item. It sends the raw event to the applog client, or nothing if none is
   * registered.
   */
  fun logEvent(event: PrerenderCombinableEvent) {
    val prerenderPlayable = event.prerenderPlayable
    val prerenderEvent = getEvent(event)
    val eventContext = prerenderPlayable.asBaseQueueItem()?.getEventContext()
    if (prerenderEvent != null && eventContext != null) {
      getLogger(eventContext).logEvent(prerenderEvent)
    } else {
      (allSingleton[ICommonApplogClient::class.java] as? ICommonApplogClient)?.reportEvent(
          event.eventName,
          event.eventContent
      )
    }
  }

  /**
   * Mirrors logEvent but caches under key. The fallback stores an empty JSON object when the
   * content is null.
   */
  fun saveEvent(key: String, event: PrerenderCombinableEvent) {
    val prerenderPlayable = event.prerenderPlayable
    val prerenderEvent = getEvent(event)
    val eventContext = prerenderPlayable.asBaseQueueItem()?.getEventContext()
    if (prerenderEvent != null && eventContext != null) {
      getCacheLogger(eventContext).saveEvent(
          key = key,
          event = prerenderEvent
      )
    } else {
      getCacheLogger(EventContext.CREATOR.ROOT).saveEvent(
          key = key,
          name = event.eventName,
          eventContent = event.eventContent ?: JSONObject()
      )
    }
  }

  /**
   * Only a PrerenderPerformanceEventContext is mapped. Any other context yields null, which sends
   * callers down the raw fallback.
   */
  private fun getEvent(event: PrerenderCombinableEvent): BaseEvent? {
    val prerenderPlayable = event.prerenderPlayable
    val context = event.context
    return when (context) {
      is PrerenderPerformanceEventContext -> getPrerenderPerformanceEvent(
          prerenderPlayable,
          context
      )
      else -> null
    }
  }

  /**
   * Maps each of the four known performance contexts to its event, copying the end and discard
   * details. For example, a PrerenderEndEventContext becomes a PreRenderEndEvent with its
   * errorCode, isSuccess and duration. An unknown subtype gives null, and the safe call then skips
   * the fill step.
   */
  private fun getPrerenderPerformanceEvent(prerenderPlayable: IPlayable,
      context: PrerenderPerformanceEventContext): BasePreRenderEvent? = when (context) {
    is PrerenderStartEventContext -> PreRenderStartEvent()
    is PrerenderEndEventContext -> PreRenderEndEvent(
        errorCode = context.errorCode,
        isSuccess = context.isSuccess,
        duration = context.duration
    )
    is PrerenderPlayedEventContext -> PreRenderPlayedEvent()
    is PrerenderDiscardEventContext -> PreRenderDiscardEvent(
        finishStatus = context.finishStatus,
        discardReason = context.discardReason,
        isPreRenderEnd = context.isPreRenderEnd,
        newPreRenderTrigger = context.newPreRenderTrigger
    )
    else -> null
  }?.apply {
    // Runs on each non-null event to copy the shared performance context into it. apply returns
    // the event itself.
    fillPrerenderEventContext(context)
  }
}
