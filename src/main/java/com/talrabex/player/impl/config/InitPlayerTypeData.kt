/*
 * Bundles the player types to initialise, the type that plays first and an optional starting
 * queue, which may be null.
 */
package com.talrabex.player.impl.config

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.queue.item.IQueueItem

data class InitPlayerTypeData(
    val initPlayerTypeList: List<PlayerType>,
    val defaultPlayingPlayerType: PlayerType,
    val startQueueItemList: List<IQueueItem>?
) {
    /**
     * 确认初始化的播放器种类中包含初始播放的播放器种类
     */
    fun isValid(): Boolean {
        return initPlayerTypeList.contains(defaultPlayingPlayerType)
    }
}
