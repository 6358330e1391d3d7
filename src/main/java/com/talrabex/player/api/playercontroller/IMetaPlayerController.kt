/*
 * Declares the player-level control contract: changing the play source, skipping forward or back,
 * sleep-timer settings, notification removal, and registering interceptors and listeners. Two
 * read-only properties delegate to their matching get functions. The play/pause intercept check
 * has a default that never intercepts.
 */
package com.talrabex.player.api.playercontroller

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.souce.PlaySource

interface IMetaPlayerController {

    fun addPlayerInterceptor(interceptor: IPlayerInterceptor)

    fun addPlayerListener(listener: IPlayerListener)

    /**
     * changePlayable defaults to true, but callerContext after it has no default, so a Kotlin
     * caller that omits changePlayable must pass callerContext by name.
     */
    fun changePlaySource(
        playSource: PlaySource,
        play: Boolean,
        changePlayable: Boolean = true,
        callerContext: ICallerContext,
    ): Result

    /**
     * The finalPlaybackState property below just calls this; its JvmName keeps the generated
     * getter from clashing with this function's JVM signature.
     */
    fun getFinalPlaybackState(): PlaybackState?

    val finalPlaybackState: PlaybackState?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("finalPlaybackState") get() = getFinalPlaybackState()

    fun getLeftSleepTimeData(): SleepTimeData?

    val leftSleepTimeData: SleepTimeData?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("leftSleepTimeData") get() = getLeftSleepTimeData()

    fun getRealPlayTime(): Int

    fun getSelectedSleepTimeS(): Long?

    fun isRealPlaying(): Boolean

    fun notifyInterceptorChange()

    fun playNext(reason: PlayReason)

    fun playPrev(reason: PlayReason)

    fun removeNotification()

    fun removePlayerInterceptor(interceptor: IPlayerInterceptor)

    fun removePlayerListener(listener: IPlayerListener)

    fun setSelectedSleepTime(selectedTimeS: Long?)

    fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?)

    /**
     * The default returns false for every argument, so play and pause are never intercepted unless
     * an implementer overrides this.
     */
    fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean = false,
        playable: IPlayable?,
        isPlay: Boolean,
        playReason: PlayReason?,
    ): Boolean {
        return false
    }
}
