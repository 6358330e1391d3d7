/*
 * Sleep-time change callbacks whose bodies are empty by default, so implementers override only the
 * events they need.
 */
package com.talrabex.player.impl.mediaplayer.sleeptime

import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData

interface ISleepTimeListener {

    /**
     * 用户选择的休眠时间信息发生改变[selectedTimeS]
     */
    fun onSelectedSleepTimeChanged(selectedTimeS: Long?) {

    }

    /**
     * 当前正在进行的休眠时间数据发生改变
     */
    fun onSleepTimeDataChanged(data: SleepTimeData?) {

    }

}
