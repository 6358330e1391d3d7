/*
 * Binds a simple queue loader to the play source it serves, with optional loader parameters and
 * lifecycle hooks that do nothing by default.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayQueueLoader<T : PlaySource>: ISimpleQueueLoader{
    val playSource: T

    //获取加载器参数
    val queueLoaderParams: IQueueLoaderParams?

    fun onOriginQueueLoadStart(
        isFirst: Boolean,
        bid: String
    ){}

    fun onDestroy() {}
}
