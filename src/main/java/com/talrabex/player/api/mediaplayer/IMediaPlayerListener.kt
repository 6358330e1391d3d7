/*
 * Callback interface for media player events, where every method has an empty default body, so a
 * listener overrides only the signals it needs. Signals come in stages: a "will" signal for play,
 * pause and stop, onPlayWillFailed before the final onPlayFailed, and onAfterPlayStop once
 * stopping has finished. Several callbacks take a nullable playable, so overrides for speed,
 * quality, audio effect, pre-render discard and URL info must handle the case with no item.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

/**
 * Because each body is empty, adding a callback here does not break existing listeners, and a
 * listener that overrides nothing ignores every event.
 */
interface IMediaPlayerListener {

    /** 指定曲目渲染人耳成功 */
    fun onRenderStart(playable: IPlayable) {}

    /** 收到即将播放信号 */
    fun onWillPlay(
        playable: IPlayable,
        playReason: PlayReason
    ) {}

    /** 收到即将暂停信号 */
    fun onWillPause(
        playable: IPlayable,
        pauseReason: PauseReason
    ) {}

    /** 收到即将停止信号 */
    fun onWillStop(
        playable: IPlayable,
        stopReason: StopReason
    ) {}

    /** 资源加载状态发生变化 */
    fun onLoadStateChanged(
        playable: IPlayable,
        loadState: LoadingState
    ) {}

    /** 播放速度发生了变化 */
    fun onPlaybackSpeedChanged(
        playable: IPlayable?,
        data: PlaybackSpeedData
    ) {}

    /** 用户选择的清晰度发生变化 */
    fun onUserSelectedQualityChanged(
        playable: IPlayable?,
        fromUserSelectedQuality: UserSelectedQuality,
        toUserSelectedQuality: UserSelectedQuality
    ) {}

    /** 音效更改 */
    fun onAudioEffectChange(playable: IPlayable?, oldData: EffectConfigData?, newData: EffectConfigData?) {}

    /** 音效异常 */
    fun onAudioEffectError(playable: IPlayable?, data: EffectConfigData?, code: Int, errorType: String) {}

    /** 播放停止执行完毕 */
    fun onAfterPlayStop(playable: IPlayable) {}

    /**
     * Prepared signal for the given playable; the default body does nothing, like every other
     * callback here.
     */
    fun onPrepared(playable: IPlayable) {}

    /**
     * Completion signal for the given playable, with a non-null playable unlike the nullable
     * callbacks; the default ignores it.
     */
    fun onCompletion(playable: IPlayable) {}

    /** 缓冲更新回调 */
    fun onBufferingUpdate(
        playable: IPlayable,
        position: Long,
        progress: Float
    ) {
    }

    /**
     * The start and destination positions arrive with different types, Int and Float; the default
     * ignores both.
     */
    fun onSeekStart(
        playable: IPlayable,
        seekStartPosition: Int,
        seekDestPosition: Float
    ) {
    }

    /**
     * The isPlayingAfterSeekComplete flag tells the listener whether playback continues after the
     * seek, and the context is nullable, like the optional seekContext accepted by
     * IMetaMediaPlayer's seek methods.
     */
    fun onSeekComplete(playable: IPlayable, isPlayingAfterSeekComplete: Boolean, context: SeekContext?) {}

    /**
     * MediaPlayer 内发生 error，[error] 为具体异常
     * PlayFailed 信号还未确定。
     */
    fun onPlayWillFailed(playable: IPlayable, error: Throwable) {}

    /** 播放失败的最终信号 */
    fun onPlayFailed(
        playable: IPlayable,
        error: Throwable,
        context: PlayFailedContext
    ) {}

    /** Queue 的 Playable 属性发生变化 */
    fun onQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    ) {}

    /** 播放或暂停被拦截 */
    fun onPlayIntercepted(playable: IPlayable, interceptResult: InterceptResult) {}

    /** 预渲染开始执行 */
    fun onPreRenderStart(playable: IPlayable, trigger: PreRenderTrigger) {}
    /** 预渲染执行结尾，[error]表示执行过程是否发生异常 */
    fun onPreRenderEnd(playable: IPlayable, error: Throwable? = null) {}
    /** 外部播放器尝试使用预渲染的曲目 */
    fun onPreRenderPlayed(playable: IPlayable) {}
    /** 预渲染被废弃 */
    fun onPreRenderDiscard(playable: IPlayable?, discardReason: PreRenderDiscardReason) {}

    /** 协作播放器控制器创建完成 */
    fun onCollaboratePlayerControllerCreated(controller: IPlayerController?) {}
    /** 协作播放器控制器被销毁 */
    fun onCollaboratePlayerControllerDestroyed(controller: IPlayerController?) {}

    /** PlaybackState 变化信号 */
    fun onPlaybackStateChanged(
        playable: IPlayable,
        state: PlaybackState
    ) {}

    /**
     * Takes a nullable playable, so an override must handle a call without an item; the default
     * does nothing.
     */
    fun onUsingUrlInfos(playable: IPlayable?) {}
}
