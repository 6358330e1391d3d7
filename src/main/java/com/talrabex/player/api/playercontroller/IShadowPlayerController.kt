/*
 * Outside callers use this read-only view to get player state: speed, final playback state,
 * buffer, current index and item, remaining sleep time and player type. It also relays events to
 * registered IPlayerListener objects from controllers joined with attachPlayer and left with
 * detachPlayer.
 */
package com.talrabex.player.api.playercontroller

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 数据层接口，作为外部获取数据状态的核心类
 */
interface IShadowPlayerController {

    /**
     * Nullable, so callers need a fallback when no speed is reported.
     */
    fun getPlaybackSpeed(): Float?

    fun getFinalPlaybackState():PlaybackState

    fun getBufferPercent():Float

    fun getCurrentIndex():Int

    /**
     * Nullable, unlike getCurrentIndex, so callers must handle having no current item.
     */
    fun getCurrentQueueItem():IQueueItem?

    fun getLeftSleepTimeData():SleepTimeData?

    /**
     * 获取当前的播放器类型
     */
    fun getPlayingPlayerType():PlayerType?

    /**
     * 添加Player相关监听
     */
    fun addPlayerListener(listener: IPlayerListener)

    /**
     * 移除Player相关监听
     */
    fun removePlayerListener(listener: IPlayerListener)


    /**
     * 依附到指定的Player，进行事件通知监听
     */
    fun attachPlayer(controller: IPlayerController)

    /**
     * 移除指定的Player
     */
    fun detachPlayer(controller: IPlayerController)
}
