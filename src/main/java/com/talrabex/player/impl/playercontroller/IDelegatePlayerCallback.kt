/*
 * Declares the actions a DelegateSinglePlayerController forwards. Most calls carry the calling
 * controller's player type as a nullable value, while setAudioEffect and setUserSelectedQuality
 * carry none. The control methods return plain results, but setUserSelectedQuality,
 * getPlayersOrder and getPlayingPlayerType may return null, which the controller turns into a
 * failure, an empty list or no playing type. destroy is the last call a controller forwards, and
 * onTrimMemory gets the trim plugin's result, or null when no plugin is bound.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.trimmemory.TrimMemoryResult

//DelegateSinglePlayerController 的播控动作由此回调实现
interface IDelegatePlayerCallback {

	fun play(playReason: PlayReason, playerType: PlayerType ?): Boolean

	fun pause(playerType: PlayerType ?, pauseReason: PauseReason): Boolean

	fun stop(playerType: PlayerType ?, reason: StopReason)

	fun playNext(reason: PlayReason, playerType: PlayerType ?)

	fun playPrev(reason: PlayReason, playerType: PlayerType ?)

	fun setPlaybackSpeed(playerType: PlayerType ?, speedData: PlaybackSpeedData)

	fun setAudioEffect(data: EffectConfigData?): Result

	fun changePlaySource(
		playerType: PlayerType ?,
		playSource: PlaySource,
		play: Boolean,
		changePlayable: Boolean,
		callerContext: ICallerContext
	): Result

	fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result ?

	fun getPlayersOrder(): List<PlayerType> ?

	fun getPlayingPlayerType(): PlayerType ?

	fun maybeChangePlayingPlayerTo(playerType: PlayerType ?)

	fun switchPlayingPlayer(playerType: PlayerType ?)

	fun destroy(playerType: PlayerType ?, reason: DestroyReason)

	fun onTrimMemory(
		playerType: PlayerType ?,
		bid: String,
		result: TrimMemoryResult ?
	)
}
