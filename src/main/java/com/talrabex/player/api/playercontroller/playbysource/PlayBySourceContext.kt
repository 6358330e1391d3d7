package com.talrabex.player.api.playercontroller.playbysource

import com.talrabex.player.api.playercontroller.PlayerType

/**
 * @param isPlayBefore playing播放的状态，包含Loading
 * @param playingPlayerTypeBeforeChange 原来播放的player
 * @param playerOrderBeforeChange source改变前的player优先级
 * @param isNewQueue 是否是新的queue
 */
data class PlayBySourceContext(
    val isPlayBefore: Boolean,
    val playingPlayerTypeBeforeChange: PlayerType?,
    val playerOrderBeforeChange: List<PlayerType>,
    val isNewQueue: Boolean
)
