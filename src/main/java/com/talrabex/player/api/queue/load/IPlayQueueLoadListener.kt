/*
 * Defines callbacks for the stages of a play queue load: start, completion, success and failure.
 * Each callback receives whether this is the first load, the play source and the start context.
 * Every method has an empty default body, so an implementer overrides only the events it needs.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayQueueLoadListener {

    /**
     * mode tells whether this load fetches previous or next data.
     */
    fun onPlayQueueLoadStart(
        isFirst: Boolean,
        playSource: PlaySource,
        loadEventContext: QueueLoadStartContext,
        mode: LoadMoreMode
    ) {
    }

    /**
     * The Next variants take no LoadMoreMode argument, unlike their counterparts.
     */
    fun onPlayQueueLoadNextStart(
        isFirst: Boolean,
        playSource: PlaySource,
        loadEventContext: QueueLoadStartContext
    ) {
    }

    fun onPlayQueueLoadComplete(
        isFirst: Boolean,
        playSource: PlaySource,
        loadStartContext: QueueLoadStartContext,
        mode: LoadMoreMode
    ) {
    }

    /**
     * Success and failure also receive an end context, so a listener can pair it with the start
     * context of the same load.
     */
    fun onPlayQueueLoadSuccess(
        isFirst: Boolean,
        playSource: PlaySource,
        queue: PlayableQueue,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext,
        mode: LoadMoreMode
    ) {
    }

    fun onPlayQueueLoadFailed(
        isFirst: Boolean,
        playSource: PlaySource,
        error: Throwable,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext,
        mode: LoadMoreMode
    ) {
    }

    fun onPlayQueueLoadNextSuccess(
        isFirst: Boolean,
        playSource: PlaySource,
        queue: PlayableQueue,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext
    ) {
    }

    fun onPlayQueueLoadNextFailed(
        isFirst: Boolean,
        playSource: PlaySource,
        error: Throwable,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext
    ) {
    }
}
