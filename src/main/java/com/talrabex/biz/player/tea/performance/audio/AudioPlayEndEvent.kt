package com.talrabex.biz.player.tea.performance.audio

import com.talrabex.biz.player.tea.performance.base.BasePlayEndEvent

/**
 * 播放结束
 */
class AudioPlayEndEvent(
        isPlaySuccess: Int,
        errorCode: Int,
        playDuration: Int,
        cacheDuration: Int,
        playSize: Long,
        playDownloadSize: Long,
        hasSeek: Int
) : BasePlayEndEvent(
        "audio_play_end",
        isPlaySuccess,
        errorCode,
        playDuration,
        cacheDuration,
        playSize,
        playDownloadSize,
        hasSeek
)
