/*
 * Audio variant of the play-quality event: it passes all four values unchanged to the base class
 * and adds only its event name.
 */
package com.talrabex.player.api.tea.queueitem.performance.quality

/**
 * 音频-播放质量事件
 */
class AudioPlayQualityEventContext constructor(
    firstFrameDuration: Int,
    playinfoDuration: Int,
    playerFirstFrameDuration: Int,
    playMode: String?
) : BasePlayQualityEventContext(
    firstFrameDuration,
    playinfoDuration,
    playerFirstFrameDuration,
    playMode
) {

    override val eventName: String
        get() = "audio_play_quality"
}
