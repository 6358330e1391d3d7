/*
 * Builds a new EmptyPlaySource from only the event context and cached queue status held by the
 * base builder, ignoring any other base builder fields.
 */
package com.talrabex.biz.playing.player.queue.empty

import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.player.api.queue.souce.PlaySource

class EmptyPlaySourceBuilder(playSource: EmptyPlaySource) : BasePlaySourceBuilder(playSource) {

    override fun build(): PlaySource {
        return EmptyPlaySource(mEventContext, mCachedQueueStatus)
    }
}
