/*
 * Declares the service contract that exposes the event context describing the current playback
 * session.
 */
package com.talrabex.player.impl.tea.audio.prepared

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

interface IPlayableStateDelegate : IBaseService {

    /**
     * 当前播放信息上下文参数
     */
    fun getQueueItemEventContext(): BizQueueItemEventContext?

}
