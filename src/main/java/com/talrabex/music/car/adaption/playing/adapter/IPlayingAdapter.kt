package com.talrabex.music.car.adaption.playing.adapter

import com.talrabex.music.car.adaption.playing.config.IPlayQueueFloatButtonConfig

/**
 * desc: 全屏播放页适配
 */
interface IPlayingAdapter {

    /**
     * 播放队列底部 入口按钮位置配置
     */
    fun getPlayQueueFloatButtonConfig(): IPlayQueueFloatButtonConfig? = null

}
