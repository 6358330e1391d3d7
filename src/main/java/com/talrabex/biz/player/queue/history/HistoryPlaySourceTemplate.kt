/*
 * Builds the queue loader for a HistoryPlaySource: buildLunaQueueLoader wraps the source and
 * params in a HistoryQueueLoader, which pages recent-play tracks from the profile service.
 */
package com.talrabex.biz.player.queue.history

import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IPlayQueueLoader

/**
 * Desc: 历史播放队列
 */
class HistoryPlaySourceTemplate : BasePlaySourceTemplate<HistoryPlaySource>() {

    override fun buildLunaQueueLoader(
        playSource: HistoryPlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<HistoryPlaySource> {
        return HistoryQueueLoader(playSource, params)
    }

}
