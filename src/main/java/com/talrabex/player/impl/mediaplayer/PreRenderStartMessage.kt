/*
 * Builds a log line, only when invoked, that records the start of a pre-render with its trigger,
 * mode, cache size and player.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable

internal class PreRenderStartMessage(
    private val preRenderTrigger: PreRenderTrigger,
    private val playModeType: PlayModeType,
    private val playable: IPlayable,
    private val preRenderMediaPlayer: IMediaPlayer
) : () -> String {
    /**
     * The cache size is queried from the playable for the given mode at invoke time, and the
     * player is identified by its hashCode.
     */
    override fun invoke() = "preRender trigger=$preRenderTrigger, " +
        "playModeType=$playModeType, " +
        "cache_size=${playable.getCachedSize(playModeType)}, " +
        "preRenderMediaPlayer: ${preRenderMediaPlayer.hashCode()}, " +
        "playable=$playable"
}
