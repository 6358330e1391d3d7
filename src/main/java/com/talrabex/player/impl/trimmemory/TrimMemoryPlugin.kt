/*
 * Decides whether the current player may be released under memory pressure and, if so, asks the
 * inner player controller service to release its media player. trimMemory calls canTrimMemory,
 * which refuses when the player is playing, when its type is not in the configured release list,
 * or when it is the playing player type and the config does not allow that. A refusal returns a
 * result built with false and null.
 */
package com.talrabex.player.impl.trimmemory

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.trimmemory.TrimMemoryResult
import com.talrabex.player.api.trimmemory.getTrimMemoryConfigService
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.logger.HostLogger

class TrimMemoryPlugin : BasePlayerControllerService(), ITrimMemoryPlugin {

    private val mHostLogger = HostLogger("playerTrimMemory", "TrimMemoryPlugin")

    private fun canTrimMemory(): Boolean {
        val curPlayerType = playerController?.playerType
        if (playerController?.isPlaying() == true) {
            mHostLogger.i { "TrimMemoryPlugin can not trim memory, $curPlayerType player is playing, " }
            return false
        }

        if (!isInReleasePlayerList(curPlayerType)) {
            mHostLogger.i { "TrimMemoryPlugin can not trim memory, $curPlayerType not InReleasePlayerList " }
            return false
        }

        // A missing config service counts as not allowed, because only an explicit true from
        // canReleaseNotPlayingCurrentPlayer lets this check pass.
        if (curPlayerType == playerController?.playingPlayerType && getTrimMemoryConfigService()?.canReleaseNotPlayingCurrentPlayer() != true) {
            mHostLogger.i { "TrimMemoryPlugin can not trim memory, $curPlayerType canNotReleaseNotPlayingCurrentPlayer " }
            return false
        }
        return true
    }

    /**
     * Returns false when the config service or its list is absent, because only a true result from
     * any passes the comparison.
     */
    private fun isInReleasePlayerList(curPlayerType: PlayerType?): Boolean =
        getTrimMemoryConfigService()?.releasePlayerList?.any { playerType -> playerType == curPlayerType } == true

    override fun trimMemory(level: Int): TrimMemoryResult? {
        return if (canTrimMemory()) {
            // The result is null when no IInnerPlayerController service is found; level is only
            // logged and does not affect what is released.
            val trimMemoryResult = getService(IInnerPlayerController::class.java)?.releaseMediaPlayer()
            mHostLogger.i { "trimMemory playerType: ${playerController?.playerType}, level: $level, result: $trimMemoryResult" }
            trimMemoryResult
        } else {
            TrimMemoryResult(false, null)
        }
    }
}
