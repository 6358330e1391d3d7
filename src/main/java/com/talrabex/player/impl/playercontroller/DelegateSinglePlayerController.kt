/*
 * Forwards each playback action of a single player controller to an IDelegatePlayerCallback,
 * tagged with this controller's player type. init must run first: it sets the inner player, the
 * type and the callback, then registers the shared listener and interceptor on the player thread.
 * Before init, and after destroy clears the callback, forwarded actions do nothing and the
 * returning ones fall back to false, empty or null results. Many methods check the player thread
 * before forwarding.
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
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.trimmemory.ITrimMemoryPlugin
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.servicecenter.impl.ServiceCenter

//单播放器控制器, 播控动作委托给 IDelegatePlayerCallback 处理
class DelegateSinglePlayerController : BaseSinglePlayerController() {

	/**
	 * Set only by init and cleared by destroy; every action reads it with a safe call, so a null
	 * value turns the action into a no-op or a default result.
	 */
	private var mCallback: IDelegatePlayerCallback? = null

	override fun play(reason: PlayReason): Boolean {
		return mCallback ?. play(playReason = reason, playerType = mPlayerType)
			.isTrue()
	}

	override fun pause(reason: PauseReason): Boolean {
		return mCallback ?. pause(playerType = mPlayerType, pauseReason = reason)
			.isTrue()
	}

	override fun stop(reason: StopReason) {
		mCallback ?. stop(playerType = mPlayerType, reason = reason)
	}

	override fun playNext(reason: PlayReason) {
		mCallback ?. playNext(reason = reason, playerType = mPlayerType)
	}

	override fun playPrev(reason: PlayReason) {
		mCallback ?. playPrev(reason = reason, playerType = mPlayerType)
	}

	override fun setPlaybackSpeed(data: PlaybackSpeedData) {
		mCallback ?. setPlaybackSpeed(playerType, data)
	}

	override fun setAudioEffect(data: EffectConfigData?): Result {
		// With no callback the result is a failure with no error code.
		return mCallback ?. setAudioEffect(data) ?: Result(false, null)
	}

	override fun changePlaySource(
		playSource: PlaySource,
		play: Boolean,
		changePlayable: Boolean,
		callerContext: ICallerContext
	): Result {

		// With no callback the failure carries the DELEGATE_PLAYER_CALLBACK_IS_NULL code.
		return mCallback ?. changePlaySource(mPlayerType, playSource, play, changePlayable, callerContext)
			?: Result(
				isSuccess = false,
				errorCode = PlayerError.DELEGATE_PLAYER_CALLBACK_IS_NULL
			)
	}

	override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
		mPlayer?.executor?.checkIsPlayerThread()
		return mCallback ?. setUserSelectedQuality(userSelectedQuality = userSelectedQuality)
			?: Result(
				isSuccess = false,
				errorCode = null
			)
	}

	override fun getPlayersOrder(): List<PlayerType> {
		mPlayer?.executor?.checkIsPlayerThread()
		return mCallback ?. getPlayersOrder()
			?: emptyList()
	}

	override fun getPlayingPlayerType(): PlayerType ?{
		mPlayer?.executor?.checkIsPlayerThread()
		return mCallback ?. getPlayingPlayerType()
	}

	override fun isPlayingPlayer(): Boolean {
		mPlayer?.executor?.checkIsPlayerThread()
		// The answer compares this controller's type with the callback's playing type, which is
		// null when there is no callback.
		return playerType == getPlayingPlayerType()
	}

	override fun maybeChangePlayingPlayerTo(type: PlayerType?) {
		mPlayer?.executor?.checkIsPlayerThread()
		mCallback ?. maybeChangePlayingPlayerTo(type)
	}

	override fun switchToPlayingPlayer() {
		mPlayer?.executor?.checkIsPlayerThread()
		mCallback ?. switchPlayingPlayer(this.mPlayerType)
	}

	override fun destroy(reason: DestroyReason) {
		mPlayer?.executor?.checkIsPlayerThread()
		// The callback hears of the destroy while the type is still set, and type and callback are
		// cleared only after the base teardown, so later calls forward nothing.
		mCallback ?. destroy(
			playerType = mPlayerType,
			reason = reason
		)
		super.destroy(reason)
		mPlayerType = null
		mCallback = null
	}

	override fun trimMemory(level: Int) {
		mPlayer?.executor?.checkIsPlayerThread()
		// The trim plugin is looked up by bid; when none is bound, result stays null and the
		// callback is still told of the trim.
		val gearboxController = ServiceCenter.get(
			bid,
			ITrimMemoryPlugin::class.java
		)
		val result: TrimMemoryResult? = gearboxController ?. trimMemory(
			level = level
		)
		mCallback ?. onTrimMemory(
			playerType = playerType,
			bid = bid,
			result = result
		)
	}

	fun init(
		bid: String,
		playerController: IInnerPlayerController ?,
		playerType: PlayerType,
		callback: IDelegatePlayerCallback
	) {
		setMPlayer(playerController)
		mPlayerType = playerType
		mCallback = callback
		// Listener and interceptor are added on the player thread; with a null playerController
		// nothing is added.
		mPlayer?.executor
			?.runInPlayerThread {
				mPlayer?.addPlayerListener(mCompositeListener)
				mPlayer?.addPlayerInterceptor(mCompositeInterceptor)
			}
	}
}
