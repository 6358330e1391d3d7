/*
 * Supplies the queue loader for search-track play sources: the base template calls
 * buildLunaQueueLoader, which returns a SearchTrackQueueLoader built from the same play source and
 * params.
 */
package com.talrabex.biz.player.queue.related.searchtrack

import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IPlayQueueLoader

class SearchTrackPlaySourceTemplate : BasePlaySourceTemplate<SearchTrackPlaySource>() {
    override fun buildLunaQueueLoader(
        playSource: SearchTrackPlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<SearchTrackPlaySource> {
        // A new loader is created per call, so each one keeps its own load-more request counter.
        return SearchTrackQueueLoader(playSource, params)
    }
}
