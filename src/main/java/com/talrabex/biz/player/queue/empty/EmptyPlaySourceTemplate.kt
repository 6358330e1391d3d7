/*
 * Builds the queue loader for an EmptyPlaySource: buildLunaQueueLoader hands the source and params
 * unchanged to EmptyPlayableQueueLoader, so all loading behaviour for this source lives in that
 * loader.
 */
package com.talrabex.biz.player.queue.empty

import com.talrabex.biz.playing.player.queue.empty.EmptyPlaySource
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.EmptyPlayableQueueLoader
import com.talrabex.player.api.queue.load.IPlayQueueLoader

/**
 * Desc: 不携带Item的空队列
 */
class EmptyPlaySourceTemplate : BasePlaySourceTemplate<EmptyPlaySource>() {

     override fun buildLunaQueueLoader(
         playSource: EmptyPlaySource,
         params: LunaQueueLoaderParams
     ): IPlayQueueLoader<EmptyPlaySource> {
         return EmptyPlayableQueueLoader(playSource, params)
     }
}
