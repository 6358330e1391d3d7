/*
 * Service contract exposing the latest pre-rendered playable, the playable playing at that start,
 * and the start time.
 */
package com.talrabex.player.impl.tea.performance.prerender.start

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.IBaseService

interface IPreRenderStartLogger : IBaseService {
    val preRenderPlayingPlayable: IPlayable?
    val preRenderStartPlayable: IPlayable?

    fun getPreRenderStartTimeMs(playable: IPlayable): Long?
}
