/*
 * Plugs artist play sources into the base play source template by supplying their loader; each
 * call builds a new ArtistQueueLoader for the given source and params.
 */
package com.talrabex.biz.player.queue.artist

import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IPlayQueueLoader

class ArtistPlaySourceTemplate : BasePlaySourceTemplate<ArtistPlaySource>() {
    override fun buildLunaQueueLoader(
        playSource: ArtistPlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<ArtistPlaySource> {
        return ArtistQueueLoader(playSource, params)
    }
}
