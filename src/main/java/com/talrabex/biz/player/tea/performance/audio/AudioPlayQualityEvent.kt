package com.talrabex.biz.player.tea.performance.audio

import com.talrabex.biz.player.tea.performance.base.PlayQualityEvent

/**
 * 首次播放时间
 */
class AudioPlayQualityEvent(
        firstFrameDuration: Int,
        playinfoDuration: Int
) : PlayQualityEvent("audio_play_quality", firstFrameDuration, playinfoDuration)
