/*
 * Mutable copy of a PlaySource. The constructor snapshots every field of the given source, each
 * setter overwrites one field and returns this for chaining, and a subclass's build() turns the
 * fields into a new source. The queue, provider, context and reason are copied by reference, so
 * the built source shares those objects with the original. The setters return the base type, so a
 * subclass-only setter must be called before chaining or after a cast.
 */
package com.talrabex.player.api.queue.souce

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.loopmode.QueueLoopModeContext

abstract class PlaySourceBuilder(playSource: PlaySource) {
    protected var mType = playSource.type
    protected var mRawId = playSource.rawId
    protected var mName = playSource.name
    protected var mLoadedQueue = playSource.loadedQueue
    protected var mStartTimeMs: Int? = playSource.startTimeMs
    protected var mStartPlayableProvider: IStartPlayableProvider? =
        playSource.startPlayableProvider
    protected var mQueueLoopModeContext: QueueLoopModeContext? = playSource.queueLoopModeContext
    protected var mSubType: String? = playSource.subType
    protected var mPlayReason: PlayReason? = playSource.playReason

    /**
     * Each concrete builder picks which stored fields reach the new instance; any field it does
     * not pass is dropped.
     */
    abstract fun build(): PlaySource

    fun setLoadedQueue(loadedQueue: PlayableQueue?): PlaySourceBuilder{
        mLoadedQueue = loadedQueue
        return this
    }

    fun setName(name: String): PlaySourceBuilder{
        mName = name
        return this
    }

    fun setPlayReason(playReason: PlayReason?): PlaySourceBuilder{
        mPlayReason = playReason
        return this
    }

    fun setQueueLoopModeContext(queueLoopModeContext: QueueLoopModeContext?): PlaySourceBuilder{
        mQueueLoopModeContext = queueLoopModeContext
        return this
    }

    fun setRawId(rawId: String): PlaySourceBuilder{
        mRawId = rawId
        return this
    }

    fun setStartPlayableProvider(provider: IStartPlayableProvider?): PlaySourceBuilder{
        mStartPlayableProvider = provider
        return this
    }

    fun setStartTimeMs(startTimeMs: Int?): PlaySourceBuilder{
        mStartTimeMs = startTimeMs
        return this
    }

    fun setSubType(subType: String?): PlaySourceBuilder{
        mSubType = subType
        return this
    }

    fun setType(type: String): PlaySourceBuilder{
        mType = type
        return this
    }

}
