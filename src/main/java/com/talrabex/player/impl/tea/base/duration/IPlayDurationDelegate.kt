/*
 * Contract for play-duration tracking: duration newly accrued up to given elapsed and uptime
 * timestamps, the duration recorded per playable id, and listeners told when playback ends.
 */
package com.talrabex.player.impl.tea.base.duration

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.tea.PlayDuration

/**
 * 播放时长Delegate
 */
interface IPlayDurationDelegate : IBaseService {

    /**
     * 计算截至[endTime]/[endTimeV2]的新增播放时长
     * 正常时长见[getPlayDuration]
     */
    fun getNewPlayDuration(endTime: Long, endTimeV2: Long): PlayDuration?

    /**
     * 具体的API含义需要见具体的实现
     */
    fun getPlayDuration(playableId: String): PlayDuration?

    fun addListener(listener: IPlayDurationListener)

    fun removeListener(listener: IPlayDurationListener)
}
