/*
 * Supplies the queue loader for daily mix play sources, building a new DailyMixQueueLoader from
 * the given source and loader parameters on each call.
 */
package com.talrabex.biz.player.queue.dailymix

import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IPlayQueueLoader

class DailyMixPlaySourceTemplate : BasePlaySourceTemplate<DailyMixPlaySource>() {
    override fun buildLunaQueueLoader(
        playSource: DailyMixPlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<DailyMixPlaySource> {
        return DailyMixQueueLoader(playSource, params)
    }
}
