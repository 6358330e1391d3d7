package com.talrabex.player.impl.tea.base.play

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 播放事件记录器
 *
 */
interface IPlayEventLogger: IBaseService {

    /**
     * 是否打输出播放事件了
     */
    fun hasLogPlayEvent(): Boolean
}
