/*
 * Super-resolution strategy with no policy of its own: it returns whatever result the playable
 * reports for a dash or non-dash source.
 */
package com.talrabex.player.impl.mediaplayer.superresolution

import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionStrategy
import com.talrabex.player.api.queue.item.IPlayable

class DefaultSuperResolutionStrategy : SuperResolutionStrategy {

    override fun getSuperResolutionResult(playable: IPlayable, isDashSource: Boolean): Int {
        return playable.getVideoSuperResolutionResult(isDashSource)
    }
}
