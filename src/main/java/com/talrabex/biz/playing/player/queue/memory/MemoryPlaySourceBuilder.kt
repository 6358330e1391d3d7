package com.talrabex.biz.playing.player.queue.memory

import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * Starts from the source's current flags and queue type, so if no setter is called, build returns
 * an equivalent MemoryPlaySource.
 */
class MemoryPlaySourceBuilder(private val playSource: MemoryPlaySource) : BasePlaySourceBuilder(playSource) {

    /**
     * Read through getQueueType(), so a source built with a null queueType gives "memory" here,
     * and the rebuilt source then stores "memory" explicitly.
     */
    private var mQueueType: String = playSource.getQueueType()
    private var mCanReportInRecentQueue: Boolean = playSource.canReportInRecentQueue
    private var mCanLocalShuffle: Boolean = playSource.canLocalShuffle

    /**
     * Arguments are positional and follow the constructor's parameter order, so reordering either
     * side would silently swap same-typed values such as the two Booleans.
     */
    override fun build(): PlaySource {
        return MemoryPlaySource(mEventContext,
                mStartPlayableProvider,
                mLoadedQueue,
                mCachedQueueStatus,
                mPlayReason,
                mQueueLoopModeContext,
                mRawId,
                mName,
                mQueueType,
                mCanReportInRecentQueue,
                mCanLocalShuffle
        )
    }

    /**
     * Each setter returns this, so calls can be chained before build().
     */
    fun setCanLocalShuffle(canLocalShuffle: Boolean): MemoryPlaySourceBuilder {
        this.mCanLocalShuffle = canLocalShuffle
        return this
    }

    fun setCanReportInRecentQueue(canReportInRecentQueue: Boolean): MemoryPlaySourceBuilder {
        mCanReportInRecentQueue = canReportInRecentQueue
        return this
    }

    fun setQueueType(queueType: String): MemoryPlaySourceBuilder {
        mQueueType = queueType
        return this
    }

}
