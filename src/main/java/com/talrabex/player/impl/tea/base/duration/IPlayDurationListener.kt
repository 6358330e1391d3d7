/*
 * Callback through which a duration tracker reports an ended playable with its accumulated
 * duration and finish status.
 */
package com.talrabex.player.impl.tea.base.duration

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration

interface IPlayDurationListener {
    /**
     * 播放结束时回调
     */
    fun onPlayOver(playable: IPlayable, duration: PlayDuration, finishStatus: FinishStatus)
}
