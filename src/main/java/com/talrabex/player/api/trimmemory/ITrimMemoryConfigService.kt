/*
 * Declares trim-memory settings: which player types to release, and whether a current player that
 * is not playing may be released.
 */
package com.talrabex.player.api.trimmemory

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface ITrimMemoryConfigService : ISinglePlayerConfigService {
    //需要释放的播放器列表
    val releasePlayerList: List<PlayerType>

    //是否可以释放未播放的当前播放器
    fun canReleaseNotPlayingCurrentPlayer(): Boolean
}
