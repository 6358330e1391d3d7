/*
 * Builds a log line, only when invoked, that reports a pre-render failure because the preloaded
 * cache was too small for the play mode.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable

internal class CanPreRenderPreloadCacheMessage(
    private val playModeType: PlayModeType,
    private val cachedSize: Long,
    private val preRenderMinCacheSize: Long?,
    private val preRenderTrigger: PreRenderTrigger,
    private val playable: IPlayable
) : () -> String {
    override fun invoke(): String {
        // Each field is joined with a comma and one space; a null preRenderMinCacheSize prints as
        // null, so cachedSize 1024 and minimum 2048 give "cache_size=1024,
        // require_cache_size=2048".
        return "preRenderFail reason=preload_cache," + " " +
            "playModeType=$playModeType," + " " +
            "cache_size=$cachedSize," + " " +
            "require_cache_size=$preRenderMinCacheSize," + " " +
            "trigger=$preRenderTrigger," + " " +
            "playable=$playable"
    }
}
