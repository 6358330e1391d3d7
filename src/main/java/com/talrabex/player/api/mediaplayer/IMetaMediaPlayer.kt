/*
 * Contract of a media player that takes play, pause, stop and destroy commands, each with a
 * reason, reports its state through getters, and accepts seek, volume, speed, quality, audio
 * effect and surface settings. Most getX methods are paired with a read-only property whose getter
 * only calls that method. The getter is marked with @JvmName, with the warning suppressed, so Java
 * sees it as, for example, playReason() and it does not clash with the JVM signature of
 * getPlayReason(). Play and pause return a Boolean, and the effect and quality setters return a
 * Result, while stop and destroy return nothing.
 */
package com.talrabex.player.api.mediaplayer

import android.view.Surface
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.ttmediaplayer.AVInfo

interface IMetaMediaPlayer {

    fun play(reason: PlayReason): Boolean

    fun pause(reason: PauseReason): Boolean

    fun stop(stopReason: StopReason)

    /**
     * Takes its own DestroyReason, separate from stop and its StopReason, so stopping and
     * destroying are distinct requests with distinct reasons.
     */
    fun destroy(destroyReason: DestroyReason)

    /**
     * Nullable, so callers of this getter and of the playReason property must handle the case with
     * no reason to report.
     */
    fun getPlayReason(): PlayReason?

    val playReason: PlayReason?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playReason") get() = getPlayReason()

    fun getPauseReason(): PauseReason?

    val pauseReason: PauseReason?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("pauseReason") get() = getPauseReason()

    fun getStopReason(): StopReason?

    val stopReason: StopReason?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("stopReason") get() = getStopReason()

    /**
     * seekTo takes a Float progress while seekToTime takes a Long position, and both let the
     * SeekContext default to null.
     */
    fun seekTo(progress: Float, seekContext: SeekContext? = null)

    fun seekToTime(seekPosition: Long, seekContext: SeekContext? = null)

    /**
     * Accepts two Float values, whereas getVolume and getMaxVolume each return a single Float.
     */
    fun setVolume(first: Float, second: Float)

    fun getAudioEffect(): EffectConfigData?

    val audioEffect: EffectConfigData?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("audioEffect") get() = getAudioEffect()

    /**
     * Returns a Result for the caller to inspect, and a null data argument is allowed by the
     * signature.
     */
    fun setAudioEffect(data: EffectConfigData?): Result

    fun getVolume(): Float

    /**
     * Property view of getVolume, and like every property here it is get-only and delegates to its
     * method.
     */
    val volume: Float
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("volume") get() = getVolume()

    fun getMaxVolume(): Float

    val maxVolume: Float
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("maxVolume") get() = getMaxVolume()

    fun getLoadState(): LoadingState?

    val loadState: LoadingState?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("loadState") get() = getLoadState()

    /**
     * Binds the surface to a specific playable, and the parameter type allows a null surface.
     */
    fun setSurface(playable: IPlayable, surface: Surface?)

    fun getDuration(): Int

    val duration: Int
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("duration") get() = getDuration()

    fun getPlaybackTime(): Int

    val playbackTime: Int
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playbackTime") get() = getPlaybackTime()

    fun getPlaybackSpeed(): Float

    val playbackSpeed: Float
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playbackSpeed") get() = getPlaybackSpeed()

    fun getPlaybackProgress(): Float

    val playbackProgress: Float
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playbackProgress") get() = getPlaybackProgress()

    fun getBufferPercent(): Float

    val bufferPercent: Float
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("bufferPercent") get() = getBufferPercent()

    fun setPlaybackSpeed(speedData: PlaybackSpeedData)

    fun setIsAudioMode(isAudioMode: Boolean)

    /**
     * Returns a Result, like setAudioEffect, rather than nothing, like setPlaybackSpeed.
     */
    fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result

    fun getCandidatePlayeModeType(): PlayModeType?

    val candidatePlayeModeType: PlayModeType?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("candidatePlayeModeType") get() = getCandidatePlayeModeType()

    /** 获取播放媒资的大小（byte）*/
    fun getPlaySizeByte(): Long?

    val playSizeByte: Long?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playSizeByte") get() = getPlaySizeByte()

    /**
     * Unlike most getters, this one and getCollaboratePlayerController have no property wrapper,
     * so Kotlin and Java callers both call the methods directly.
     */
    fun getRealMediaResType(): MediaResType?

    fun getSeekContext(): SeekContext?

    val seekContext: SeekContext?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("seekContext") get() = getSeekContext()

    fun getCollaboratePlayerController(): IPlayerController?

    fun canSeek(): Boolean

    fun canPlayAndPause(): Boolean

    /**
     * playerSubType defaults to PlayerSubType.MAIN, so callers pass a value only to query another
     * sub type, and the result is nullable.
     */
    fun getAVInfo(playerSubType: PlayerSubType = PlayerSubType.MAIN): AVInfo?

    /** 通知 Queue 条目状态变化 */
    fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    )

    /** 请求执行预渲染 */
    fun triggerPreRender(preRenderTrigger: PreRenderTrigger, playable: IPlayable? = null)

    /** 处理播放器错误 */
    fun handlePlayerError(err: Throwable)

    fun handleFakeCompletion(stopReason: StopReason)

    /**
     * These state queries are separate Booleans, and nothing in the interface ties them to one
     * another, so check the specific one you need.
     */
    fun isPaused(): Boolean

    fun isPlaying(): Boolean

    fun isLoading(): Boolean

    fun isRenderStart(): Boolean

    /**
     * The scale type is a plain Int, so the set of accepted values is defined by the
     * implementation.
     */
    fun setLayoutScaleType(layoutScaleType: Int)
}
