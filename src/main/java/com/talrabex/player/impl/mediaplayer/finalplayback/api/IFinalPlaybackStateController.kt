package com.talrabex.player.impl.mediaplayer.finalplayback.api

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.servicecenter.IBaseService

/**
 * cancelNotifyFinalState has an empty default body, so implementations that do not override it
 * ignore the call.
 */
interface IFinalPlaybackStateController : IBaseService {
    /**
     * 获取最终播放状态
     * @return 最终播放状态
     */
    fun getFinalPlaybackState(): PlaybackState

    /**
     * 设置最终播放状态
     * @param state 最终播放状态
     */
    fun setFinalPlaybackState(state: PlaybackState)

    /**
     * 取消最终播放状态的通知
     */
    fun cancelNotifyFinalState() {}

    /**
     * 设置最终播放状态变化监听
     * @param listener 监听器
     */
    fun setFinalPlaybackStateChangedListener(listener: IFinalPlaybackStateChangedListener)
}
