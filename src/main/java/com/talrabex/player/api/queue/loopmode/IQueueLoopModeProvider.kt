/*
 * Supplies loop modes as a service: the mode the user set for a source, the mode that would follow
 * it, and the currently selected mode, which may be null.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.IBaseService

interface IQueueLoopModeProvider : IBaseService{

    fun getQueueLoopModeSetByUser(playSource: PlaySource?): QueueLoopMode
    /**
     * 提供的是对用户来说的下一个播放的循环模式
     *
     * @param playSource
     */
    fun getNextQueueLoopModeSetByUser(
        playSource: PlaySource?
    ): QueueLoopMode
    /**
     * 提供的是对当前用户真正选中的播放的循环模式
     */
    fun getCurrentQueueLoopMode(): QueueLoopMode?

}
