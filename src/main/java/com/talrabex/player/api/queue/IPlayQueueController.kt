package com.talrabex.player.api.queue

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IPlayQueueLoadListener
import com.talrabex.player.api.queue.loopmode.PlayableListLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.IBaseService

/**
 * Combines the service lifecycle with the queue controller contract.
 */
interface IPlayQueueController : IBaseService, IMetaPlayQueueController {

    /**
     * Pass null to remove the current load listener.
     */
    fun setPlayQueueLoadListener(listener: IPlayQueueLoadListener)

    // 设置 queue listener。如果想移除之前的 listener，则 listener 传 null
    fun setPlayQueueListener(listener: IPlayQueueListener)

    /**
     * 给外面提供一个拦截器
     */
    fun setPlayQueueInterceptor(interceptor: IPlayQueueInterceptor)

    /**
     * play and changePlayable are independent flags, and changePlayable defaults to true.
     */
    fun changePlaySource(
        playSource: PlaySource,
        play: Boolean,
        changePlayable: Boolean = true
    ): Result

    /**
     * 把 入参 queue 作为 origin queue 设置到 play queue 中
     */
    fun setOriginPlayQueue(queue: Collection<IQueueItem>, playSource: PlaySource, startQueueItem: IQueueItem?): List<IQueueItem>

    /**
     * Accepts nullable items but returns a list with no nulls.
     */
    fun prependQueue(queue: List<IQueueItem>): List<IQueueItem>

    /**
     * 将 [queue] append 到 originQueue 后面
     */
    fun appendQueue(queue: List<IQueueItem>): List<IQueueItem>

    fun resetNextQueue(): Boolean

    fun isInLastQueueItem(num: Int): Boolean

    fun isInPrevQueueItem(num: Int): Boolean

    /**
     * 获取当前播放队列剩下的可播放 item 个数
     */
    fun getLeftPlayableCount(): Int

    /**
     * 当前 play queue 或者 origin play queue 的 playSource 切换了,接入层需要通知
     */
    fun notifyFinalPlayQueueChanged(finalChangeContext: PlayQueueFinalChangeContext)

    /**
     * change 后要取值播放的列表类型
     */
    fun getPlayableListLoopMode(): PlayableListLoopMode {
        // Implementations that do not override this always report DEFAULT, even after
        // setPlayableListLoopMode is called.
        return PlayableListLoopMode.DEFAULT
    }

    /**
     * @param isSingleLoop 是否单曲循环
     * @param isSetByUser 是否由用户设置
     */
    fun setPlayableListLoopMode(
        source: PlaySource?,
        loopMode: PlayableListLoopMode,
        isSingleLoop: Boolean,
        isSetByUser: Boolean
    )

    /**
     * 清空 play queue 和 origin play queue
     */
    fun clearQueue()
}
