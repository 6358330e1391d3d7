package com.talrabex.music.common.arch.util.volume

/**
 * Both percentages are fractions of the max music volume, e.g. 7 of 15 gives about 0.47.
 */
interface IVolumeChangeListener {
    /**
     * 设备音量改变回调
     * @param pct 改变后的音量百分比
     * @param lastPct 改变前的音量百分比
     * @param way 音量改变方式
     */
    fun onVolumeChange(pct: Float, lastPct: Float, way: VolumeChangedWay)
}
