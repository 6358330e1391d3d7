/*
 * Builds the end-of-play report for audio playables and reports only when the play type is AUDIO.
 * At report time it reads duration, buffer percentage and played bytes from the player controller.
 * It compares the cache size before play with the current cache size to get the amount downloaded
 * during play.
 */
package com.talrabex.player.impl.tea.performance.av.end

import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.performance.end.AudioPlayEndEventContext
import com.talrabex.player.api.tea.queueitem.performance.end.BasePlayEndEventContext
import com.talrabex.player.impl.util.byteToKB
import com.talrabex.player.impl.util.toInt

/**
 * 音频实际播放时长的 logger
 * 注意该 logger 应该挂在主播放上（对于音频类型），不能挂预渲或者双流预渲上
 * */
class AudioPlayEndEventLogger : BasePlayEndEventLogger(PlayerSubType.MAIN),
    IAudioPlayEndEventLogger {
    override fun buildEndEventContext(
        playable: IPlayable,
        playDuration: PlayDuration,
        isRendered: Boolean,
        errorCode: Int,
        hasSeek: Boolean
    ): BasePlayEndEventContext {
        val videoPlayer: IMetaMediaPlayer? = playerController
        val totalDuration = videoPlayer?.duration ?: 0
        // Loaded duration is buffer percent times total duration, so 0.5 and 200000 give 100000;
        // with no player both values fall back to zero.
        val loadedDuration = (videoPlayer?.bufferPercent ?: 0f) * totalDuration

        val playSize = videoPlayer?.playSizeByte?.byteToKB()

        val cacheSizeBeforePlay =
            getCurrentCacheSizeBeforePlayKB(playable, isRendered, PlayModeType.DEFAULT)
        val cacheInfo =
            getCurrentPlayableCacheInfo(playable, isRendered, PlayModeType.DEFAULT)
        val cacheSizeAfterPlay = (cacheInfo?.mCacheSizeFromZero ?: 0L).byteToKB()
        // Downloaded size is the cache growth during play in KB, clamped at zero, so 250 after and
        // 300 before reports 0 rather than -50.
        val cacheSize = (cacheSizeAfterPlay - cacheSizeBeforePlay).coerceAtLeast(0L)
        val context = AudioPlayEndEventContext(
            isPlaySuccess = isRendered.toInt(),
            errorCode = errorCode,
            playDuration = playDuration.duration,
            cacheDuration = loadedDuration.toInt(),
            playSize = playSize ?: 0L,
            playDownloadSize = cacheSize,
            hasSeek = hasSeek.toInt()
        )
        // When an event context is already held, it is passed to update on the new context before
        // returning.
        eventContext?.also {
            context.update(it)
        }
        return context
    }

    override fun canReportEndEvent(playable: IPlayable): Boolean {
        return playable.playType == PlayType.AUDIO
    }

    override fun getEndEventKey(): String = getEndEventKeyPrefix() + "audio_play_end"
}
