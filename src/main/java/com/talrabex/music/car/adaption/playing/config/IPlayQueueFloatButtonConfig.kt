package com.talrabex.music.car.adaption.playing.config

/**
 * Position rules for the play-queue button; thresholds are x coordinates.
 */
interface IPlayQueueFloatButtonConfig {

    /**
     * 屏幕中间去掉 NavigationBar 的左侧 x
     */
    fun getThresholdLeft(): Int?

    /**
     * 屏幕中间去掉 NavigationBar 的右侧 x
     */
    fun getThresholdRight(): Int?

    /**
     * 需要在竖屏模式时 停靠在屏幕上
     * 正常情况下 左右都 要能滑动
     */
    fun needStickToEdgeWhenConfigurationChange(): Boolean

}
