/*
 * Service contract for a sleep timer: callers set a selected time in seconds or ask to sleep when
 * playback ends, read the selected and remaining time, and register listeners.
 */
package com.talrabex.player.impl.mediaplayer.sleeptime

import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.servicecenter.IBaseService

interface ISleepTimeController : IBaseService, ICompositeSleepTimeListener {

    /**
     * 获取用户选择的休眠时间,也就是初始的数据
     */
    fun getSelectedSleepTimeS(): Long?

    /**
     * 获取当前剩余的休眠时间
     */
    fun getLeftSleepTimeS(): SleepTimeData?

    /**
     * 设置用户选择的休眠时间
     */
    fun setSelectedSleepTime(selectedTimeS: Long?)

    /**
     * 表示播放结束后马上休眠
     */
    fun setSleepAfterPlaybackEnd(value: Boolean)

}
