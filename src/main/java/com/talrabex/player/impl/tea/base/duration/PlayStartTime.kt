package com.talrabex.player.impl.tea.base.duration

/**
 * 播放开始的时间
 */
class PlayStartTime(val elapsedMs: Long,
                    val uptimeMs: Long)
