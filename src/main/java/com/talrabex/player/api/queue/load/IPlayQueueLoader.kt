package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

/**
 * Adds a typed play source and loader params on top of loadPlayableQueue.
 */
interface IPlayQueueLoader<T : PlaySource>: ISimpleQueueLoader{
    fun getPlaySource(): T

    //获取加载器参数
    fun getQueueLoaderParams(): IQueueLoaderParams

    fun onOriginQueueLoadStart(
        isFirst: Boolean,
        bid: String
    ){}

    fun onDestroy() {}
}
