/*
 * Records prerender discard events for a prerendered item that is torn down or displaced before it
 * finishes, and keeps a pending exit event on disk. On register it attaches a player listener and
 * a play-duration listener, and on unregister it removes both. A successful prerender end saves an
 * exit event under a fixed key. A later successful prerender play, or a logged discard, deletes
 * that saved event. The duration listener captures a CHANGE_PLAYER finish status for the prerender
 * item that is playing, and events use that status when no explicit one is passed.
 */
package com.talrabex.player.impl.tea.performance.prerender.descard

import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.prerender.discard.PrerenderDiscardEventContext
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.logPrerenderCombinableEvent
import com.talrabex.player.impl.tea.savePrerenderCombinableEvent
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.tea.base.duration.IPlayDurationListener
import com.talrabex.player.impl.tea.performance.prerender.BasePreRenderLoggerService
import com.talrabex.player.impl.tea.performance.prerender.end.IPreRenderEndLogger
import com.talrabex.player.impl.tea.performance.prerender.start.IPreRenderStartLogger
import com.talrabex.player.impl.util.toInt

/**
 * 非结束态的打断：预渲染在未结束前被销毁或者被抢占
 */
internal class PreRenderDiscardLogger : BasePreRenderLoggerService(), IPreRenderDiscardLogger {

    /**
     * 正在播放的预渲染歌曲因切换播放器而结束时记录的状态，播放状态变为非暂停时清空
     */
    private var finishStatusEntity: FinishStatusEntity? = null

    /**
     * Stores a status only when the prerender item that is playing ends with CHANGE_PLAYER; other
     * items and other statuses leave the stored entity unchanged.
     */
    private val playDurationListener = object : IPlayDurationListener {
        override fun onPlayOver(playable: IPlayable, duration: PlayDuration, overStatus: FinishStatus) {
            if (playable != preRenderPlayingPlayable) return
            if (overStatus != FinishStatus.CHANGE_PLAYER) return
            finishStatusEntity = FinishStatusEntity(
                playable,
                overStatus
            )
        }
    }

    private val playerListener = object : IPlayerListener {
        override fun onPreRenderPlayed(playable: IPlayable) {
            // 如果预渲染播放成功，则删除结束态事件，不再统计脏事件
            PlayerEventLogger.deleteEvent(preRenderDiscardEventKey)
        }

        override fun onPreRenderEnd(playable: IPlayable, exception: Throwable?) {
            // A null exception counts as success, so errorCode falls back to PlayerError.OK.
            val errorCode = exception?.toPlayerError()?.errorCode ?: PlayerError.OK

            // 仅在预渲染成功结束时落盘
            if (errorCode != PlayerError.OK) return
            maybeWriteDiscardEventToDisk(playable)
        }

        override fun onPreRenderDiscard(playable: IPlayable?, discardReason: PreRenderDiscardReason) {
            logPreRenderDiscardEvent(playable, discardReason)
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            if (playable != preRenderPlayingPlayable) return
            if (state == PlaybackState.PLAYBACK_STATE_PAUSED) return
            finishStatusEntity = null
        }
    }

    /**
     * Returns null unless playable equals the start logger's preRenderStartPlayable, so other
     * items produce no event. An explicit finishStatus takes precedence over the captured one. The
     * third field is 1 when the end logger's playable equals this one and 0 otherwise. A trigger
     * string is set only for ChangePreRender reasons.
     */
    private fun buildPreRenderDiscardEvent(
        playable: IPlayable?,
        discardReason: PreRenderDiscardReason,
        finishStatus: FinishStatus? = null
    ): PrerenderDiscardEventContext? {
        // If the start logger service is not found, the comparison is against null, so only a null
        // playable gets through.
        if (playable != getService(IPreRenderStartLogger::class.java)?.preRenderStartPlayable) return null
        return PrerenderDiscardEventContext(
            finishStatus ?: finishStatusEntity?.finishStatus,
            discardReason.value,
            (preRenderEndPlayable == playable).toInt(),
            (discardReason as? PreRenderDiscardReason.ChangePreRender)?.trigger?.toString()
        ).apply {
            // Merges the base service's eventContext, when present, into the new event.
            eventContext?.let { update(it) }
        }
    }

    /**
     * 预渲染脏事件上报 Key
     */
    private val preRenderDiscardEventKey get() = "pre_render_discard_event"

    /**
     * Both getters look up the sibling logger service on every access and yield null when that
     * service is not found.
     */
    private val preRenderEndPlayable get() = getService(IPreRenderEndLogger::class.java)?.getPreRenderEndPlayable()
    private val preRenderPlayingPlayable get() = getService(IPreRenderStartLogger::class.java)?.preRenderPlayingPlayable

    private fun logPreRenderDiscardEvent(playable: IPlayable?, discardReason: PreRenderDiscardReason) {
        // A null playable is dropped here, although buildPreRenderDiscardEvent itself would accept
        // it.
        if (playable == null) return
        val discardEvent = buildPreRenderDiscardEvent(playable, discardReason) ?: return
        logPrerenderCombinableEvent(playable, discardEvent)
        // After the discard is logged, the exit event saved under the same key is deleted.
        PlayerEventLogger.deleteEvent(preRenderDiscardEventKey)
    }

    /**
     * Saves an event rather than logging it, with reason Exit and status EXIT, which overrides any
     * captured CHANGE_PLAYER status. onPreRenderPlayed and logPreRenderDiscardEvent later delete
     * it through the shared key.
     */
    private fun maybeWriteDiscardEventToDisk(playable: IPlayable) {
        val discardEvent = buildPreRenderDiscardEvent(
            playable,
            PreRenderDiscardReason.Exit,
            FinishStatus.EXIT
        ) ?: return
        savePrerenderCombinableEvent(playable, preRenderDiscardEventKey, discardEvent)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If playerController or the duration service is absent, that listener is simply not
        // attached.
        playerController?.addPlayerListener(playerListener)
        getService(IPlayDurationDelegate::class.java)?.addListener(playDurationListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Removes the same two listeners that onRegister added.
        playerController?.removePlayerListener(playerListener)
        getService(IPlayDurationDelegate::class.java)?.removeListener(playDurationListener)
    }

    /**
     * Only finishStatus is read when events are built; playable is stored alongside it.
     */
    private data class FinishStatusEntity(
        val playable: IPlayable,
        val finishStatus: FinishStatus
    )
}
